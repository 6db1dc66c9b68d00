// Stand-in for TextInputServiceAndroid.TextInputCommand (only the members this project calls).
package unnamed;

public enum InputCommand {
    StartInput, StopInput, ShowKeyboard, HideKeyboard;
}
