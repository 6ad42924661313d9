// Stand-in helper behind the VideoHandle (EpMedia) editor: runs the ffmpeg and ffprobe programs found on PATH.
package VideoHandle;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Builds nothing itself: callers hand it ffmpeg arguments, and it runs them in a process, reads
 * the "-progress" report and tells an OnEditorListener how it went.
 */
public final class FfmpegRunner {
    private static final String TAG = "FfmpegRunner";
    private static final String FFMPEG = "ffmpeg";
    private static final String FFPROBE = "ffprobe";
    private static String videoCodec;

    private FfmpegRunner() {
    }

    /** Runs job on a new background thread. */
    public static void async(Runnable job) {
        Thread thread = new Thread(job, "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    /** Standard output of a short command, trimmed, or "" when it cannot run. */
    static String output(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = readAll(process.getInputStream());
            process.waitFor();
            return out.trim();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }

    /** Duration of the file in ms, or 0 when unknown. */
    public static long durationMs(String path) {
        String s = output(FFPROBE, "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", path);
        try {
            return (long) (Double.parseDouble(s) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean hasAudio(String path) {
        return !output(FFPROBE, "-v", "error", "-select_streams", "a", "-show_entries", "stream=index",
                "-of", "csv=p=0", path).isEmpty();
    }

    /** {width, height} of the first video stream as it is shown (rotation applied), or null. */
    public static int[] videoSize(String path) {
        String s = output(FFPROBE, "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height:stream_side_data=rotation", "-of", "default=nw=1", path);
        int width = -1, height = -1, rotation = 0;
        for (String line : s.split("\n")) {
            String[] kv = line.trim().split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            try {
                if (kv[0].equals("width")) {
                    width = Integer.parseInt(kv[1]);
                } else if (kv[0].equals("height")) {
                    height = Integer.parseInt(kv[1]);
                } else if (kv[0].equals("rotation")) {
                    rotation = Integer.parseInt(kv[1]);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Math.abs(rotation) % 180 == 90 ? new int[]{height, width} : new int[]{width, height};
    }

    /** Seconds for an ffmpeg time argument. */
    public static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private static synchronized String videoCodec() {
        if (videoCodec == null) {
            videoCodec = output(FFMPEG, "-hide_banner", "-encoders").contains("libx264") ? "libx264" : "mpeg4";
        }
        return videoCodec;
    }

    /** Re-encoding arguments shared by every job: H.264 (or MPEG-4 part 2) in yuv420p, AAC audio. */
    public static List<String> encodeArgs() {
        String codec = videoCodec();
        List<String> args = new ArrayList<>(Arrays.asList("-c:v", codec, "-pix_fmt", "yuv420p"));
        if (codec.equals("libx264")) {
            Collections.addAll(args, "-preset", "veryfast", "-crf", "23");
        } else {
            Collections.addAll(args, "-q:v", "3");
        }
        Collections.addAll(args, "-c:a", "aac", "-b:a", "128k");
        return args;
    }

    /**
     * Runs ffmpeg with args (inputs, filters, codecs) writing outPath, on the calling thread.
     * Progress is out_time against totalMs. Success needs exit code 0 and a non-empty output file.
     */
    public static void exec(List<String> args, String outPath, long totalMs, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        Collections.addAll(command, FFMPEG, "-hide_banner", "-nostdin", "-nostats", "-y", "-progress", "pipe:1");
        command.addAll(args);
        command.add(outPath);
        File out = new File(outPath);
        File parent = out.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        int exitCode = -1;
        StringBuilder errors = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).start();
            Thread errorReader = new Thread(() -> {
                try {
                    errors.append(readAll(process.getErrorStream()));
                } catch (IOException ignored) {
                }
            });
            errorReader.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // out_time_us and out_time_ms both hold microseconds.
                if (totalMs > 0 && (line.startsWith("out_time_us=") || line.startsWith("out_time_ms="))) {
                    try {
                        long us = Long.parseLong(line.substring(12).trim());
                        listener.onProgress(Math.max(0f, Math.min(1f, us / 1000f / totalMs)));
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                }
            }
            exitCode = process.waitFor();
            errorReader.join();
        } catch (IOException e) {
            errors.append(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (exitCode == 0 && out.length() > 0) {
            listener.onSuccess();
        } else {
            String err = errors.toString();
            Log.w(TAG, command + " exited " + exitCode + ": " + err.substring(Math.max(0, err.length() - 2000)));
            listener.onFailure();
        }
    }
}
