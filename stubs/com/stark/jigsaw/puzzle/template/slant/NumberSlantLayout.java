// Stand-in for the jigsaw library's slant layouts (com.stark.jigsaw), written from this app's callers.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;

/** A layout for a number of pictures whose inner dividers lean; the theme picks the arrangement. */
public class NumberSlantLayout extends PuzzleLayout {

    private static final float TILT = 0.16f;

    private final int mTheme;

    public NumberSlantLayout(int pieceCount, int theme) {
        super(PuzzleUtils.rowsOf(pieceCount, theme), PuzzleUtils.isTransposed(pieceCount, theme), TILT);
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }
}
