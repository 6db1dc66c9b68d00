// Stand-in for io.github.libxposed.api.XposedModule (base class of a module entry; the framework creates it with the no-arg constructor).
package io.github.libxposed.api;

public abstract class XposedModule extends XposedInterfaceWrapper implements XposedModuleInterface {
    public XposedModule() {
    }
}
