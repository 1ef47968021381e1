// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter.model.AudioFormat): target audio formats.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat { MP3 }
