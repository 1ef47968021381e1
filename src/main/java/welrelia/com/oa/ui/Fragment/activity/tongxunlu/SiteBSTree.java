package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;

/**
 * 联系人二叉排序树：以拼音为键存放联系人（json），中序遍历得到按拼音排好序的联系人，键相同的保持插入顺序
 */
public class SiteBSTree<T extends Comparable<T>> {
    private Node<T> mRoot;

    private static class Node<T> {
        final T key;
        final String value;
        Node<T> left;
        Node<T> right;

        Node(T key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public void insert(T key, String value) {
        Node<T> node = new Node<>(key, value);
        if (mRoot == null) {
            mRoot = node;
            return;
        }
        Node<T> cur = mRoot;
        while (true) {
            if (key.compareTo(cur.key) < 0) {
                if (cur.left == null) {
                    cur.left = node;
                    return;
                }
                cur = cur.left;
            } else {
                if (cur.right == null) {
                    cur.right = node;
                    return;
                }
                cur = cur.right;
            }
        }
    }

    /**
     * 中序遍历：联系人按拼音排序，拼音写入联系人的 pinYin
     */
    public List<TongXunLuUserInfoBean.DataBean> inOrder() {
        List<TongXunLuUserInfoBean.DataBean> list = new ArrayList<>();
        Deque<Node<T>> stack = new ArrayDeque<>();
        Node<T> cur = mRoot;
        while (cur != null || !stack.isEmpty()) {
            while (cur != null) {
                stack.push(cur);
                cur = cur.left;
            }
            cur = stack.pop();
            TongXunLuUserInfoBean.DataBean user = MyApplication.getGson().fromJson(cur.value, TongXunLuUserInfoBean.DataBean.class);
            user.setPinYin(String.valueOf(cur.key));
            list.add(user);
            cur = cur.right;
        }
        return list;
    }
}
