// Stand-in for EpMedia's VideoHandle.EpEditor, written from this app's callers: the edits are done by an ffmpeg process (FfmpegRunner).
package VideoHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Both jobs run on a background thread and report to the listener there. */
public class EpEditor {

    /**
     * Only the output path is kept here, while EpMedia's OutputOption also takes frame rate, bit
     * rate, width, height and output format settings, which this stub cannot be given.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Re-encodes the video with its filters applied, then its pictures drawn over it in order. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        // Starts the ffmpeg program found on PATH as a separate process, where EpMedia runs the
        // ffmpeg it bundles as a native library.
        FfmpegRunner.async(() -> FfmpegRunner.exec(execArgs(video), output.outPath,
                FfmpegRunner.durationMs(video.path), listener));
    }

    static List<String> execArgs(EpVideo video) {
        List<String> args = new ArrayList<>();
        Collections.addAll(args, "-i", video.path);
        for (EpDraw draw : video.draws) {
            if (draw.isAnimation) {
                Collections.addAll(args, "-ignore_loop", "0");
            }
            Collections.addAll(args, "-i", draw.picPath);
        }
        StringBuilder graph = new StringBuilder();
        String last = "0:v";
        if (!video.filters.isEmpty()) {
            graph.append("[0:v]").append(String.join(",", video.filters)).append("[f];");
            last = "f";
        }
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            graph.append('[').append(i + 1).append(":v]scale=").append(Math.round(draw.width)).append(':')
                    .append(Math.round(draw.height));
            if (draw.rotate != 0) {
                String angle = draw.rotate + "*PI/180";
                graph.append(",format=rgba,rotate=").append(angle).append(":c=none:ow=rotw(").append(angle)
                        .append("):oh=roth(").append(angle).append(')');
            }
            graph.append("[p").append(i).append("];[").append(last).append("][p").append(i).append("]overlay=")
                    .append(draw.x).append(':').append(draw.y);
            if (draw.isAnimation) {
                graph.append(":shortest=1");
            }
            last = "o" + i;
            graph.append('[').append(last).append("];");
        }
        if (graph.length() > 0) {
            graph.setLength(graph.length() - 1);
            Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[" + last + "]");
        } else {
            Collections.addAll(args, "-map", "0:v");
        }
        Collections.addAll(args, "-map", "0:a?");
        args.addAll(FfmpegRunner.encodeArgs());
        return args;
    }

    /** Plays the video and/or audio backwards; audio is dropped when not asked for or absent. */
    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener listener) {
        FfmpegRunner.async(() -> {
            List<String> args = new ArrayList<>();
            Collections.addAll(args, "-i", in);
            if (video) {
                Collections.addAll(args, "-map", "0:v:0", "-vf", "reverse");
            } else {
                args.add("-vn");
            }
            if (audio && FfmpegRunner.hasAudio(in)) {
                Collections.addAll(args, "-map", "0:a:0", "-af", "areverse");
            } else {
                args.add("-an");
            }
            args.addAll(FfmpegRunner.encodeArgs());
            FfmpegRunner.exec(args, out, FfmpegRunner.durationMs(in), listener);
        });
    }
}
