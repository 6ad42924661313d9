// Stand-in for the video tailor library's VideoTailorImpl, written from this app's callers: each job is an ffmpeg process (VideoHandle.FfmpegRunner).
package tailorimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import VideoHandle.FfmpegRunner;
import stark.common.basic.utils.FileUtil;
import tailorapi.TailorCallback;
import tailorapi.VideoTailor;

/**
 * Each job writes a new .mp4 work file under /myTemp (callers copy the result where they keep it)
 * and reports to the callback on the main thread.
 */
public class VideoTailorImpl implements VideoTailor {

    private static String newOutputPath() {
        return FileUtil.generateFilePath("/myTemp", ".mp4");
    }

    private void run(List<String> args, String outPath, long totalMs, TailorCallback callback) {
        FfmpegRunner.exec(args, outPath, totalMs, new ReverseExecListener(this, callback, outPath, null));
    }

    /** Even sizes, which yuv420p needs; invalid sizes are passed on for ffmpeg to refuse. */
    private static int even(int size) {
        return size > 1 ? size & ~1 : size;
    }

    /** Keeps the width x height area whose top-left corner is at x, y (video pixels). */
    public void crop(String src, int width, int height, int x, int y, TailorCallback callback) {
        String outPath = newOutputPath();
        FfmpegRunner.async(() -> {
            List<String> args = new ArrayList<>();
            Collections.addAll(args, "-i", src, "-map", "0:v:0", "-map", "0:a?",
                    "-vf", "crop=" + even(width) + ":" + even(height) + ":" + x + ":" + y);
            args.addAll(FfmpegRunner.encodeArgs());
            run(args, outPath, FfmpegRunner.durationMs(src), callback);
        });
    }

    /** Keeps the part from startMs to endMs. */
    public void cutVideo(String src, long startMs, long endMs, TailorCallback callback) {
        String outPath = newOutputPath();
        FfmpegRunner.async(() -> {
            List<String> args = new ArrayList<>();
            Collections.addAll(args, "-ss", FfmpegRunner.seconds(startMs), "-i", src,
                    "-t", FfmpegRunner.seconds(endMs - startMs), "-map", "0:v:0", "-map", "0:a?");
            args.addAll(FfmpegRunner.encodeArgs());
            run(args, outPath, endMs - startMs, callback);
        });
    }

    /**
     * Plays the clips one after another. Every clip is fitted (letterboxed) into the first clip's
     * size; a clip without sound gets silence when any other clip has sound.
     */
    public void joinVideos(List<String> paths, TailorCallback callback) {
        String outPath = newOutputPath();
        List<String> clips = new ArrayList<>(paths);
        FfmpegRunner.async(() -> {
            int[] size = clips.isEmpty() ? null : FfmpegRunner.videoSize(clips.get(0));
            if (size == null) {
                new ReverseExecListener(this, callback, outPath, null).onFailure();
                return;
            }
            int w = even(size[0]);
            int h = even(size[1]);
            boolean anyAudio = false;
            boolean[] audio = new boolean[clips.size()];
            long[] durations = new long[clips.size()];
            long total = 0;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < clips.size(); i++) {
                audio[i] = FfmpegRunner.hasAudio(clips.get(i));
                anyAudio |= audio[i];
                durations[i] = FfmpegRunner.durationMs(clips.get(i));
                total += durations[i];
                Collections.addAll(args, "-i", clips.get(i));
            }
            StringBuilder graph = new StringBuilder();
            StringBuilder inputs = new StringBuilder();
            for (int i = 0; i < clips.size(); i++) {
                graph.append('[').append(i).append(":v:0]scale=").append(w).append(':').append(h)
                        .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v").append(i).append("];");
                inputs.append("[v").append(i).append(']');
                if (anyAudio) {
                    if (audio[i]) {
                        graph.append('[').append(i).append(":a:0]");
                    } else {
                        graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=")
                                .append(FfmpegRunner.seconds(durations[i])).append(',');
                    }
                    graph.append("aresample=44100,aformat=channel_layouts=stereo[a").append(i).append("];");
                    inputs.append("[a").append(i).append(']');
                }
            }
            graph.append(inputs).append("concat=n=").append(clips.size()).append(":v=1:a=").append(anyAudio ? 1 : 0)
                    .append("[v]").append(anyAudio ? "[a]" : "");
            Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]");
            if (anyAudio) {
                Collections.addAll(args, "-map", "[a]");
            }
            args.addAll(FfmpegRunner.encodeArgs());
            run(args, outPath, total, callback);
        });
    }

    /** Plays the video speed times as fast (0.5 = half speed), sound included. */
    public void changeSpeed(String src, float speed, TailorCallback callback) {
        String outPath = newOutputPath();
        FfmpegRunner.async(() -> {
            List<String> args = new ArrayList<>();
            Collections.addAll(args, "-i", src, "-map", "0:v:0", "-vf", "setpts=PTS/" + speed);
            if (FfmpegRunner.hasAudio(src)) {
                // The speeds offered (0.5 to 2) are all in the range one atempo stage takes.
                Collections.addAll(args, "-map", "0:a:0", "-af", "atempo=" + speed);
            }
            args.addAll(FfmpegRunner.encodeArgs());
            run(args, outPath, (long) (FfmpegRunner.durationMs(src) / speed), callback);
        });
    }
}
