// Stand-in for the outside text builder (textutil./text. TextBuilder), written from this app's callers: chained string building.
package textutil;

public class TextBuilder {

    private final StringBuilder builder;

    private TextBuilder(String start) {
        builder = new StringBuilder(start == null ? "" : start);
    }

    public static TextBuilder create(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(String text) {
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
