// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda) (only the members this project calls).
package unnamed;

public class LambdaFactory {
    public static ComposableLambda rememberLambda(int key, Object block, ComposerRuntime composer) {
        return ComposeUtils.rememberLambda(key, block, composer);
    }
}
