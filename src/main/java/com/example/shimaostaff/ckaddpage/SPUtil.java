/*
 * Wraps one private SharedPreferences file. The typed accessors pass each key, and string values,
 * through AESUtils with a fixed key, so values must be read back through the same helpers that
 * wrote them. init creates the preferences and editor lazily and shares them statically, and every
 * write commits synchronously. The image-list and bean helpers use plain keys instead: lists are
 * joined with a separator, and beans are Java-serialized to Base64 text.
 */
package com.example.shimaostaff.ckaddpage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.ck.internalcontrol.utils.AESUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SPUtil {
    /**
     * Filled once by init from whichever Context arrives first; the Context passed to later calls
     * is not used for these.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    public static final String SP_GONGCHENG_SELECT_LIST = "SP_GONGCHENG_SELECT_LIST";

    /**
     * aesKey用来加密sp中的key和value
     */
    public static final String aesKey = "aesKey_1998";

    private static void init(Context context) {
        if (editor == null) {
            sp = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    private SPUtil() {

    }

    public static int getInt(Context context, String key, int defValue) {
        init(context);
        // The lookup uses the encrypted form of key, so values written under a plain key (as
        // saveSelectedImags does) are not found here; non-string values are stored unencrypted.
        return sp.getInt(AESUtils.encrypt(key, aesKey), defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        init(context);

        return AESUtils.decrypt(sp.getString(AESUtils.encrypt(key, aesKey), defValue), aesKey);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        init(context);
        return sp.getBoolean(AESUtils.encrypt(key, aesKey), defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        init(context);
        return sp.getLong(AESUtils.encrypt(key, aesKey), defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        init(context);
        return sp.getFloat(AESUtils.encrypt(key, aesKey), defValue);
    }

    public static void putInt(Context context, String key, int value) {
        init(context);
        editor.putInt(AESUtils.encrypt(key, aesKey), value);
        // commit blocks until the write reaches disk, unlike apply.
        editor.commit();
    }


    public static void putString(Context context, String key, String value) {
        init(context);
        // Both key and value are encrypted, matching getString, which decrypts what it reads.
        editor.putString(AESUtils.encrypt(key, aesKey),
                AESUtils.encrypt(value, aesKey));

        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        init(context);
        editor.putBoolean(AESUtils.encrypt(key, aesKey), value);
        editor.commit();
    }

    public static void putFloat(Context context, String key, float value) {
        init(context);
        editor.putFloat(AESUtils.encrypt(key, aesKey), value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        init(context);
        editor.putLong(AESUtils.encrypt(key, aesKey), value);
        editor.commit();
    }

    public static void clear(Context context) {
        init(context);
        // Empties the whole file, including the plain-keyed lists and beans as well as the
        // encrypted entries.
        editor.clear();
        editor.commit();
    }

    public static void remove(Context context, String key) {
        init(context);
        editor.remove(AESUtils.encrypt(key, aesKey));
        editor.commit();
    }

    /**
     * 得到选中列表（以":"分隔）
     *
     * @param context context
     * @param key     sp key
     * @return 选中列表
     */
    public static List<String> getSeletedImages(Context context, String key) {
        // Reads with the raw key and skips init and encryption, matching how saveSelectedImags
        // writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String temp = sharedPreferences.getString(key, "");

        List<String> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(temp)) {
            return tempList;
        }
        // Empty pieces are dropped, so the trailing ":" written by saveSelectedImags adds nothing:
        // "a.jpg:b.jpg:" gives [a.jpg, b.jpg].
        String[] imgArr = temp.split(":");

        for (String item : imgArr) {
            if (!TextUtils.isEmpty(item))
                tempList.add(item);
        }
        return tempList;
    }

    /**
     * 得到选中列表（以","分隔）
     *
     * @param context context
     * @param key     sp key
     * @return 选中列表
     */
    public static List<String> getSeletedNetImages(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String temp = sharedPreferences.getString(key, "");

        List<String> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(temp)) {
            return tempList;
        }
        // Same as above but with ",": "u1,,u2" gives [u1, u2].
        String[] imgArr = temp.split(",");

        for (String item : imgArr) {
            if (!TextUtils.isEmpty(item))
                tempList.add(item);
        }
        return tempList;
    }

    /**
     * @param context context
     * @param key     sp key
     * @param imgList 保存到sp中
     */
    public static void saveSelectedImags(Context context, String key, List<String> imgList) {
        init(context);
        // A null list leaves the stored value unchanged, while an empty list stores "", which
        // reads back as an empty list.
        if (imgList == null)
            return;

        StringBuffer sb = new StringBuffer("");
        for (String item : imgList) {
            // Every item, including the last, is followed by ":", and a null item is appended as
            // "null".
            sb.append(item).append(":");
        }

        editor.putString(key, sb.toString());
        editor.commit();
    }

    /**
     * @param context     context
     * @param object      object
     * @param keyName     key
     * @param <T> <T>
     * @description 将对象转化成字符串，然后存到sp中
     */
    public static <T> void saveBean2Sp(Context context, T object, String keyName) {
        init(context);

        ByteArrayOutputStream bos = null;
        ObjectOutputStream os = null;
        try {
            //object转成byte[]
            bos = new ByteArrayOutputStream();
            os = new ObjectOutputStream(bos);
            os.writeObject(object);
            // Base64 turns the serialized bytes into text that putString can store. The object
            // graph must be Serializable, or writeObject throws an IOException that is only
            // printed, and nothing is saved.
            String ObjStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            editor.putString(keyName, ObjStr);

            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing os also closes the byte stream it wraps.
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param context context
     * @param keyNme  key
     * @description 根据上面保存对象的String方式反序列化
     */
    public static <T> T getBeanFromSp(Context context, String keyNme) {
        init(context);
        T retObj = null;
        // A missing key yields "", which decodes to zero bytes. The ObjectInputStream constructor
        // then fails reading the stream header, the error is printed, and null is returned.
        String temp = sp.getString(keyNme, "");
        byte[] mobileBytes = Base64.decode(temp, Base64.DEFAULT);

        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;

        try {
            //byte[]转成object
            bis = new ByteArrayInputStream(mobileBytes);
            ois = new ObjectInputStream(bis);
            // The cast is unchecked, so a stored object of another type fails with
            // ClassCastException at the caller's assignment, not here.
            retObj = (T) ois.readObject();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retObj;
    }


}
