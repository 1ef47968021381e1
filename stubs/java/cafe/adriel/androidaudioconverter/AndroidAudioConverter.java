// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter): no FFmpeg here, so the audio is copied unchanged
// to the converted file's name (the input's name with the format's extension) and that file is reported.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

public class AndroidAudioConverter {
    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        String name = file.getPath();
        int dot = name.lastIndexOf('.');
        File converted = new File((dot > name.lastIndexOf('/') ? name.substring(0, dot) : name) + "." + format.name().toLowerCase(Locale.US));
        try {
            Files.copy(file.toPath(), converted.toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess(converted);
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }
}
