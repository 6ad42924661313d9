// Stand-in for the jigsaw library's layout factory (com.stark.jigsaw), written from this app's callers.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleUtils {

    private static final int MAX_THEMES = 6;

    /** Every layout for the number of pictures: the straight themes, then the slant ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int themes = themes(pieceCount).size();
        for (int t = 0; t < themes; t++) layouts.add(new NumberStraightLayout(pieceCount, t));
        for (int t = 0; t < themes; t++) layouts.add(new NumberSlantLayout(pieceCount, t));
        return layouts;
    }

    /** @param type 0 slant, 1 straight */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }

    /** Cells per row of the theme (an unknown theme gives theme 0). */
    public static int[] rowsOf(int pieceCount, int theme) {
        return (int[]) theme(pieceCount, theme)[0];
    }

    /** Whether the theme's rows stand as columns. */
    public static boolean isTransposed(int pieceCount, int theme) {
        return (Boolean) theme(pieceCount, theme)[1];
    }

    private static Object[] theme(int pieceCount, int theme) {
        List<Object[]> themes = themes(pieceCount);
        return themes.get(theme >= 0 && theme < themes.size() ? theme : 0);
    }

    /**
     * The themes for n pictures: ways to share n among up to 4 rows of up to 4 cells, the most
     * even first, each also as columns unless that gives the same picture.
     */
    private static List<Object[]> themes(int n) {
        List<int[]> splits = new ArrayList<>();
        split(Math.max(1, n), new int[0], splits);
        int ideal = (int) Math.ceil(Math.sqrt(n));
        splits.sort((x, y) -> Integer.compare(score(x, ideal), score(y, ideal)));
        List<Object[]> themes = new ArrayList<>();
        for (int[] rows : splits) {
            if (themes.size() >= MAX_THEMES) break;
            themes.add(new Object[]{rows, false});
            if (!isEven(rows) && themes.size() < MAX_THEMES) themes.add(new Object[]{rows, true});
        }
        return themes;
    }

    private static void split(int left, int[] prefix, List<int[]> out) {
        if (left == 0) {
            out.add(prefix);
            return;
        }
        if (prefix.length == 4) return;
        for (int part = 1; part <= Math.min(4, left); part++) {
            int[] next = Arrays.copyOf(prefix, prefix.length + 1);
            next[prefix.length] = part;
            split(left - part, next, out);
        }
    }

    /** Lower is better: rows close in size, and about as many rows as cells in a row. */
    private static int score(int[] rows, int ideal) {
        int min = 4, max = 1;
        for (int r : rows) {
            min = Math.min(min, r);
            max = Math.max(max, r);
        }
        return (max - min) * 10 + Math.abs(rows.length - ideal) * 3 + Math.abs(max - ideal);
    }

    private static boolean isEven(int[] rows) {
        for (int r : rows) if (r != rows[0]) return false;
        return true;
    }
}
