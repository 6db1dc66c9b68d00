// Stand-in for the BringIntoView responder scope (only the members this project calls).
package unnamed;

public class LookaheadScope {
}
