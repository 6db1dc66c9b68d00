// Stand-in for the Xposed framework itself (LSPosed): loads a module from META-INF/xposed/java_init.list and runs recorded hooks when the host stand-in calls a hooked executable through invoke().
package io.github.libxposed.standin;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;
import io.github.libxposed.api.XposedModuleInterface;
import io.github.libxposed.service.RemotePreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInFramework implements XposedInterface {
    public static final String NAME = "StandInXposed";
    public static final String VERSION = "1.0";
    public static final long VERSION_CODE = 1L;
    public static final int PRIORITY_DEFAULT = 50;

    /** Hooks by executable; process-wide, like the real framework's. */
    private static final Map<Executable, List<HookRecord>> HOOKS = new HashMap<>();

    /** Module entries this framework loaded. */
    public final List<XposedModule> modules = new ArrayList<>();

    /**
     * Loads every entry named in META-INF/xposed/java_init.list on moduleLoader's class path into the
     * host package: creates it with its no-arg constructor, attaches this framework, then calls
     * onModuleLoaded, onPackageLoaded and onPackageReady.
     */
    public static StandInFramework loadModule(String packageName, ApplicationInfo appInfo,
            ClassLoader moduleLoader, ClassLoader hostLoader) throws Exception {
        StandInFramework framework = new StandInFramework();
        List<String> entries = new ArrayList<>();
        Enumeration<URL> lists = moduleLoader.getResources("META-INF/xposed/java_init.list");
        while (lists.hasMoreElements()) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#") && !entries.contains(line)) {
                        entries.add(line);
                    }
                }
            }
        }
        if (entries.isEmpty()) {
            throw new IllegalStateException("no META-INF/xposed/java_init.list on the class path");
        }
        for (String name : entries) {
            XposedModule module = (XposedModule) moduleLoader.loadClass(name).getDeclaredConstructor().newInstance();
            module.attachFramework(framework);
            framework.modules.add(module);
        }
        Param param = new Param(packageName, appInfo, hostLoader);
        for (XposedModule module : framework.modules) {
            module.onModuleLoaded(param);
        }
        for (XposedModule module : framework.modules) {
            module.onPackageLoaded(param);
        }
        for (XposedModule module : framework.modules) {
            module.onPackageReady(param);
        }
        return framework;
    }

    /**
     * Calls executable on thisObject (ignored for static methods and constructors) the way a hooked
     * call runs: every recorded hooker, highest priority first, then the original.
     */
    public static Object invoke(Executable executable, Object thisObject, Object... args) throws Throwable {
        List<HookRecord> records;
        synchronized (HOOKS) {
            List<HookRecord> list = HOOKS.get(executable);
            records = list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
        return new ChainImpl(executable, records, 0, thisObject, args == null ? new Object[0] : args).run();
    }

    /** Drops every hook (for a fresh start). */
    public static void reset() {
        synchronized (HOOKS) {
            HOOKS.clear();
        }
    }

    static Object invokeOriginal(Executable executable, Object thisObject, Object[] args) throws Throwable {
        executable.setAccessible(true);
        try {
            if (executable instanceof Method) {
                return ((Method) executable).invoke(thisObject, args);
            }
            return ((Constructor<?>) executable).newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public String getFrameworkName() {
        return NAME;
    }

    @Override
    public String getFrameworkVersion() {
        return VERSION;
    }

    @Override
    public long getFrameworkVersionCode() {
        return VERSION_CODE;
    }

    @Override
    public HookBuilder hook(Executable origin) {
        if (origin == null) {
            throw new IllegalArgumentException("origin is null");
        }
        return new Builder(origin);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        Log.println(priority, "Xposed", tag + ": " + msg);
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        Log.println(priority, "Xposed", tag + ": " + msg + '\n' + Log.getStackTraceString(tr));
    }

    /** The hook side's view of a remote preferences group: the one store both sides see. */
    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return RemotePreferences.shared(group);
    }

    private static final class HookRecord implements HookHandle {
        final Executable executable;
        final int priority;
        final Hooker hooker;

        HookRecord(Executable executable, int priority, Hooker hooker) {
            this.executable = executable;
            this.priority = priority;
            this.hooker = hooker;
        }

        @Override
        public Executable getExecutable() {
            return executable;
        }

        @Override
        public void unhook() {
            synchronized (HOOKS) {
                List<HookRecord> list = HOOKS.get(executable);
                if (list != null) {
                    list.remove(this);
                }
            }
        }
    }

    private static final class Builder implements HookBuilder {
        final Executable origin;
        int priority = PRIORITY_DEFAULT;

        Builder(Executable origin) {
            this.origin = origin;
        }

        @Override
        public HookBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public HookHandle intercept(Hooker hooker) {
            if (hooker == null) {
                throw new IllegalArgumentException("hooker is null");
            }
            HookRecord record = new HookRecord(origin, priority, hooker);
            synchronized (HOOKS) {
                List<HookRecord> list = HOOKS.computeIfAbsent(origin, k -> new ArrayList<>());
                int i = 0;
                while (i < list.size() && list.get(i).priority >= priority) {
                    i++;
                }
                list.add(i, record);
            }
            return record;
        }
    }

    private static final class ChainImpl implements Chain {
        final Executable executable;
        final List<HookRecord> records;
        final int index;
        final Object thisObject;
        final Object[] args;

        ChainImpl(Executable executable, List<HookRecord> records, int index, Object thisObject, Object[] args) {
            this.executable = executable;
            this.records = records;
            this.index = index;
            this.thisObject = thisObject;
            this.args = args;
        }

        /** Runs the hooker at index (or the original past the last one) with this chain's object and args. */
        Object run() throws Throwable {
            if (index < records.size()) {
                return records.get(index).hooker.intercept(
                        new ChainImpl(executable, records, index + 1, thisObject, args));
            }
            return invokeOriginal(executable, thisObject, args);
        }

        @Override
        public Executable getExecutable() {
            return executable;
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public List<Object> getArgs() {
            return Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public Object getArg(int index) {
            return args[index];
        }

        @Override
        public Object proceed() throws Throwable {
            return proceedWith(thisObject, args);
        }

        @Override
        public Object proceed(Object[] args) throws Throwable {
            return proceedWith(thisObject, args);
        }

        @Override
        public Object proceedWith(Object thisObject) throws Throwable {
            return proceedWith(thisObject, args);
        }

        @Override
        public Object proceedWith(Object thisObject, Object[] args) throws Throwable {
            return new ChainImpl(executable, records, index, thisObject, args.clone()).run();
        }
    }

    private static final class Param implements XposedModuleInterface.ModuleLoadedParam,
            XposedModuleInterface.PackageReadyParam {
        final String packageName;
        final ApplicationInfo appInfo;
        final ClassLoader classLoader;

        Param(String packageName, ApplicationInfo appInfo, ClassLoader classLoader) {
            this.packageName = packageName;
            this.appInfo = appInfo;
            this.classLoader = classLoader;
        }

        @Override
        public boolean isSystemServer() {
            return false;
        }

        @Override
        public String getProcessName() {
            return packageName;
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public ApplicationInfo getApplicationInfo() {
            return appInfo;
        }

        @Override
        public ClassLoader getDefaultClassLoader() {
            return classLoader;
        }

        @Override
        public boolean isFirstPackage() {
            return true;
        }

        @Override
        public ClassLoader getClassLoader() {
            return classLoader;
        }
    }
}
