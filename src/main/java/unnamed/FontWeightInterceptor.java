/*
 * Value object that holds one font weight adjustment. Equality and hashing depend only on that
 * integer, and toString prints it inside a labelled, parenthesized form.
 */
package unnamed;

public final class FontWeightInterceptor implements FontInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeightInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontWeightInterceptor)other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so an adjustment of 300 hashes to 300, which
        // matches equals.
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return Formatter.appendClosed(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
