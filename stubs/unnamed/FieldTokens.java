// Stand-in for androidx.compose.material3.tokens.FilledTextFieldTokens (the colour roles of a text field's parts).
package unnamed;

public final class FieldTokens {
    public static final ColorToken caretColor = ColorToken.Primary;
    public static final ColorToken errorCaretColor = ColorToken.Error;
    public static final ColorToken focusInputColor = ColorToken.OnSurface;
    public static final ColorToken inputColor = ColorToken.OnSurface;
    public static final ColorToken disabledInputColor = ColorToken.OnSurface;
    public static final ColorToken errorInputColor = ColorToken.OnSurface;
    public static final ColorToken focusIndicatorColor = ColorToken.Primary;
    public static final ColorToken indicatorColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledIndicatorColor = ColorToken.OnSurface;
    public static final ColorToken errorIndicatorColor = ColorToken.Error;
    public static final ColorToken focusLeadingIconColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken leadingIconColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledLeadingIconColor = ColorToken.OnSurface;
    public static final ColorToken errorLeadingIconColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken focusTrailingIconColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken trailingIconColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledTrailingIconColor = ColorToken.OnSurface;
    public static final ColorToken errorTrailingIconColor = ColorToken.Error;
    public static final ColorToken focusLabelColor = ColorToken.Primary;
    public static final ColorToken labelColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledLabelColor = ColorToken.OnSurface;
    public static final ColorToken errorLabelColor = ColorToken.Error;
    public static final ColorToken placeholderColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken focusSupportingColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken supportingColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledSupportingColor = ColorToken.OnSurface;
    public static final ColorToken errorSupportingColor = ColorToken.Error;
    public static final ColorToken prefixColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken suffixColor = ColorToken.OnSurfaceVariant;
}
