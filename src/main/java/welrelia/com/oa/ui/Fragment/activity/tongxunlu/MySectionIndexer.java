package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.widget.SectionIndexer;

import java.util.List;

/**
 * 通讯录字母索引：每个字母一节，联系人按拼音首字母归节，非字母归到“#”
 */
public class MySectionIndexer implements SectionIndexer {
    private final String[] mSections;
    private final int[] mItemSections;//每个联系人所在的节
    private final int[] mFirstPositions;//每一节第一个联系人的位置，没有联系人时为后面最近一节的位置，都没有为-1

    public MySectionIndexer(List<TongXunLuUserInfoBean.DataBean> list, String alphabet) {
        mSections = new String[alphabet.length()];
        for (int i = 0; i < alphabet.length(); i++) {
            mSections[i] = String.valueOf(alphabet.charAt(i));
        }
        mItemSections = new int[list.size()];
        mFirstPositions = new int[alphabet.length()];
        for (int i = 0; i < mFirstPositions.length; i++) {
            mFirstPositions[i] = -1;
        }
        for (int i = 0; i < list.size(); i++) {
            String PinYin = list.get(i).getPinYin();
            char c = PinYin == null || PinYin.length() == 0 ? '#' : Character.toUpperCase(PinYin.charAt(0));
            int section = alphabet.indexOf(c);
            if (section < 0 || c < 'A' || c > 'Z') {
                section = alphabet.length() - 1;
            }
            mItemSections[i] = section;
            if (mFirstPositions[section] == -1) {
                mFirstPositions[section] = i;
            }
        }
        for (int i = mFirstPositions.length - 2; i >= 0; i--) {
            if (mFirstPositions[i] == -1) {
                mFirstPositions[i] = mFirstPositions[i + 1];
            }
        }
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mFirstPositions.length) {
            return -1;
        }
        return mFirstPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mItemSections.length == 0) {
            return 0;
        }
        if (position < 0) {
            position = 0;
        } else if (position >= mItemSections.length) {
            position = mItemSections.length - 1;
        }
        return mItemSections[position];
    }
}
