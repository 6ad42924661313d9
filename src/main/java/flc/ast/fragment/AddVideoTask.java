/*
 * Copies one chosen video file into the AddVideoPath folder under the base storage path, keeping
 * the name MediaFileUtil.getFileName gives. It then has the fragment reload its list of added
 * videos.
 */
package flc.ast.fragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import util.MediaFileUtil;
import util.StoragePathUtil;

import stark.common.basic.utils.RxUtil;

/**
 * Copies a picked video into AddVideoPath, keeping its file name, then reloads the fragment's list.
 */
public class AddVideoTask implements RxUtil.Callback<Integer> {

    public final VideoEditFragment fragment;
    public final String path;

    public AddVideoTask(VideoEditFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        File addFile = MediaFileUtil.getFile(StoragePathUtil.getBasePath() + "/AddVideoPath");
        MediaFileUtil.copyFile(path, addFile.getPath() + "/" + MediaFileUtil.getFileName(path), false);
        // One value is emitted only after the copy call returns, so accept runs once, after the
        // copy.
        emitter.onNext(1);
    }

    @Override
    public void accept(Integer integer) {
        fragment.getVideAddData();
    }
}
