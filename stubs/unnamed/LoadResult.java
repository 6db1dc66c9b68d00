// Stand-in for two library holders named alike: emoji2's BackgroundDefaultLoader (payload = its Context) and
// compose's PlatformAutofillManager (value = the AutofillManager). Only the members this project calls.
package unnamed;

public class LoadResult {
    public Object payload;
    public Object value;
}
