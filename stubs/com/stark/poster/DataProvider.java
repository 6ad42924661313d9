// Stand-in for the poster library's style source (com.stark.poster), written from this app's callers.
package com.stark.poster;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataProvider {

    private static final String STYLES_FILE = "poster_styles.json";

    /** The styles in the app's assets that have exactly imageCount picture slots, in file order. */
    public static List<PosterStyle> getPosterStyle(int imageCount, Context context) {
        List<PosterStyle> result = new ArrayList<>();
        List<PosterStyle> all;
        try (Reader reader = new InputStreamReader(context.getAssets().open(STYLES_FILE), StandardCharsets.UTF_8)) {
            all = new Gson().fromJson(reader, new TypeToken<List<PosterStyle>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        if (all == null) return result;
        for (PosterStyle style : all) {
            if (style.getSubViewInfo() != null && style.getSubViewInfo().getImageViewInfo() != null
                    && style.getSubViewInfo().getImageViewInfo().size() == imageCount) {
                result.add(style);
            }
        }
        return result;
    }
}
