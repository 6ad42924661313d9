// Stand-in for the jigsaw library's straight layouts (com.stark.jigsaw), written from this app's callers.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;

/** A layout for a number of pictures with straight dividers; the theme picks the arrangement. */
public class NumberStraightLayout extends PuzzleLayout {

    private final int mTheme;

    public NumberStraightLayout(int pieceCount, int theme) {
        super(PuzzleUtils.rowsOf(pieceCount, theme), PuzzleUtils.isTransposed(pieceCount, theme), 0);
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }
}
