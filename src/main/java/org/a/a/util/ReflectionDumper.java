package org.a.a.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@SuppressWarnings({"all"})
public class ReflectionDumper {

    private static String[] strings;

    // Decodes the string table used by dump()
    static {
        int i = -1, x = 0;
        int n = "".length();
        char c = 2;
        String s = "";

        String[] strings = new String[5];
        n: while (n > 0) {
            int n2 = 27;
            i++;
            String m = s.substring(i, i + c);
            int x2 = -1;
            while (true) {
                String decoded = decode(n2, toChars(m));
                switch (x2) {
                    case 0: {
                        strings[x++] = decoded;
                        if ((i += c) < n) {
                            c = s.charAt(i);
                            break;
                        }
                        break n;
                    }
                    default: {
                        strings[x++] = decoded;
                        if ((i += c) < n) {
                            c = s.charAt(i);
                            continue n;
                        }
                        s = "";
                        n = "".length();
                        c = 4;
                        i = -1;
                        break;
                    }
                }
                n2 = 14;
                i++;
                m = s.substring(i, i + c);
                x2 = 0;
            }
        }

        ReflectionDumper.strings = strings;
    }


    public static String dump(Object o) {
        StringBuilder builder = new StringBuilder();
        Field[] fields = o.getClass().getDeclaredFields();
        int[] cache = IntMap.getCache();
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                builder.append(field.getName());
                builder.append(strings[2]);
                value: {
                    try {
                        Object obj = field.get(o);
                        if (obj instanceof Integer) {
                            builder.append(field.get(o));
                            builder.append(strings[1]);
                            builder.append(Integer.toHexString((Integer) obj));
                            builder.append("");
                            if (cache == null) break value;
                        }
                        if (obj instanceof Long) {
                            builder.append(field.get(o));
                            builder.append(strings[3]);
                            builder.append(Long.toHexString((Long) obj));
                            builder.append("");
                            if (cache == null) break value;
                        }

                        if ((obj != null) && obj.getClass().isArray()) {
                            if (obj instanceof int[]) {
                                int[] attr = (int[]) obj;

                                for (int i = 0; (i < attr.length) && (i < 10); i++) {
                                    if (i != 0) {
                                        builder.append(strings[0]);
                                    }
                                    builder.append(attr[i]);
                                    if (cache != null) break;
                                }
                                if (cache == null) break value;
                            }
                            if (obj instanceof byte[]) {
                                byte[] attr = (byte[]) obj;
                                for (int i = 0; (i < attr.length) && (i < 10); i++) {
                                    if (i != 0) {
                                        builder.append(strings[4]);
                                    }
                                    builder.append(Integer.toHexString(attr[i] & 0xFF));
                                    if (cache != null) break;
                                }
                                if (cache == null) break value;
                            }
                            Object[] attr = (Object[]) obj;
                            for (int i = 0; ((i < attr.length) && (i < 10)); i++) {
                                if (i != 0) {
                                    builder.append(strings[4]);
                                }
                                builder.append(attr[i]);
                                if (cache != null) break;
                            }
                            if (cache != null) {
                                builder.append(field.get(o));
                            }
                        }  else {
                            builder.append(field.get(o));
                        }
                    } catch (Exception e) {
                        builder.append(e.getMessage());
                    }
                }
                builder.append("\n");
            }
            if (cache != null) break;
        }
        String string = builder.toString();
        if(Payload.getItems() != null) {
            IntMap.setCache(new int[4]);
        }
        return string;
    }

    private static char[] toChars(String m) {
        char[] chars = m.toCharArray();

        if (chars.length < 2) {
            chars[0] ^= 78;
        }
        return chars;
    }

    private static String decode(int x, char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char c = chars[i];
            switch (i % 7) {
                case 0:
                    c = (char) ((c ^ x) ^ 45);
                    break;
                case 1:
                case 2:
                    c = (char) ((c ^ x) ^ 124);
                    break;
                case 3:
                    c = (char) ((c ^ x) ^ 55);
                    break;
                case 4:
                    c = (char) ((c ^ x) ^ 79);
                    break;
                case 5:
                    c = (char) ((c ^ x) ^ 10);
                    break;
                default:
                    c = (char) ((c ^ x) ^ 78);
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }
}
