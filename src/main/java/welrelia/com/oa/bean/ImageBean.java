package welrelia.com.oa.bean;

import com.yzs.imageshowpickerview.ImageShowPickerBean;

import java.io.Serializable;

// A picked photo (local path or URL) shown in an ImageShowPickerView; kept in drafts
public class ImageBean extends ImageShowPickerBean implements Serializable {

    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String setImageShowPickerUrl() {
        return url;
    }

    @Override
    public int setImageShowPickerDelRes() {
        return 0;
    }
}
