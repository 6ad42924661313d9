/*
 * Keeps the image-edit records as one JSON array in shared preferences. Every method loads the
 * whole list, changes it and writes it all back. The methods are synchronized on the class, so two
 * calls cannot interleave their load and store and lose a change. Records are matched by key, a
 * random UUID given when addRecord creates them.
 */
package record;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import flc.ast.bean.MyRecordAllBean;
import stark.common.basic.utils.SPUtil;

/**
 * The image-edit records: a JSON list of {@link MyRecordAllBean} kept in preferences under "PicEditRecord", newest first.
 */
public class MediaRecordHelper {

    public static final String KEY_RECORD = "PicEditRecord";

    /** Replaces the stored record that has the same key as bean by bean. */
    public static synchronized void saveRecord(Context context, MyRecordAllBean bean) {
        List<MyRecordAllBean> list = load(context);
        for (int i = 0; i < list.size(); i++) {
            // Only the first record with the key is replaced; when none matches, nothing is
            // written.
            if (list.get(i).getKey().equals(bean.getKey())) {
                list.set(i, bean);
                store(context, list);
                return;
            }
        }
    }

    /** Stores a new record of type for path made from fromPaths; atEnd false puts it first. */
    public static synchronized void addRecord(Context context, int type, String path, List<String> fromPaths, boolean atEnd) {
        MyRecordAllBean bean = new MyRecordAllBean();
        // A fresh UUID gives each record its own key, which saveRecord and deleteRecord match on.
        bean.key = UUID.randomUUID().toString();
        bean.kind = type;
        bean.path = path;
        bean.pathList = fromPaths;
        List<MyRecordAllBean> list = load(context);
        if (atEnd) {
            list.add(bean);
        } else {
            list.add(0, bean);
        }
        store(context, list);
    }

    /** Removes the stored record that has the same key as bean. */
    public static synchronized void deleteRecord(Context context, MyRecordAllBean bean) {
        List<MyRecordAllBean> list = load(context);
        // Walking backwards keeps the remaining indexes valid while removing, so every record with
        // the key goes, duplicates included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getKey().equals(bean.getKey())) {
                list.remove(i);
            }
        }
        store(context, list);
    }

    private static List<MyRecordAllBean> load(Context context) {
        String json = SPUtil.getString(context, KEY_RECORD, "");
        // A missing or empty preference, or JSON that parses to null, reads as an empty list.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<MyRecordAllBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyRecordAllBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static void store(Context context, List<MyRecordAllBean> list) {
        SPUtil.putString(context, KEY_RECORD, GsonUtils.toJson(list));
    }
}
