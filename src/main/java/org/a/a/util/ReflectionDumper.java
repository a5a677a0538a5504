/*
 * Builds a text dump of an object's instance fields by reflection, one line per field in the form
 * name, separator, value. The separators come from a string table that is decoded once when the
 * class loads. Integers and longs print in decimal followed by their hex form, int, byte and
 * object arrays print at most their first ten elements, and any other value prints its string
 * form. When the shared IntMap cache is set, the loops stop after one element or field. A non-null
 * Payload items array resets that cache after each dump.
 */
package org.a.a.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@SuppressWarnings({"all"})
public class ReflectionDumper {

    // Holds five separators: index 2 follows each field name, 1 and 3 come before the hex forms of
    // ints and longs, 0 separates int-array elements, and 4 separates byte and object array
    // elements.
    private static String[] strings;

    // Decodes the string table used by dump()
    static {
        // The packed text is a run of segments. The first has a fixed length of 2, and each later
        // one is preceded by one char holding its length; start is moved past that char before
        // each substring.
        int start = -1, index = 0;
        int textLength = "".length();
        char lineLength = 2;
        String codedText = "";

        // Room for exactly five strings; more segments would throw ArrayIndexOutOfBoundsException.
        String[] lines = new String[5];
        outer: while (textLength > 0) {
            // Segments in the first pass use key 27; once that text is used up, the default branch
            // switches to a second text, whose segments use key 14, run through stage 0, and begin
            // with a fixed length of 4.
            int key = 27;
            start++;
            String codedLine = codedText.substring(start, start + lineLength);
            int stage = -1;
            while (true) {
                // Single-char segments get an extra XOR in toDecodedChars before the shared
                // per-position pass.
                String line = decodeString(key, toDecodedChars(codedLine));
                switch (stage) {
                    case 0: {
                        lines[index++] = line;
                        if ((start += lineLength) < textLength) {
                            lineLength = codedText.charAt(start);
                            break;
                        }
                        break outer;
                    }
                    default: {
                        lines[index++] = line;
                        if ((start += lineLength) < textLength) {
                            lineLength = codedText.charAt(start);
                            continue outer;
                        }
                        codedText = "";
                        textLength = "".length();
                        lineLength = 4;
                        start = -1;
                        break;
                    }
                }
                key = 14;
                start++;
                codedLine = codedText.substring(start, start + lineLength);
                stage = 0;
            }
        }

        // The table is published only after every segment is decoded, so dump never sees a partly
        // filled array.
        ReflectionDumper.strings = lines;
    }


    // o must be non-null. getDeclaredFields covers only fields declared by the object's own class,
    // not inherited ones, and static fields are skipped.
    public static String dump(Object o) {
        StringBuilder builder = new StringBuilder();
        Field[] fields = o.getClass().getDeclaredFields();
        int[] cache = IntMap.getCache();
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Without setAccessible, private fields such as Record's would throw
                // IllegalAccessException, and the catch would print its message instead of the
                // value.
                field.setAccessible(true);
                builder.append(field.getName());
                builder.append(strings[2]);
                value: {
                    try {
                        Object obj = field.get(o);
                        // Example: an int field holding 255 appends 255, then strings[1], then ff.
                        if (obj instanceof Integer) {
                            builder.append(field.get(o));
                            builder.append(strings[1]);
                            builder.append(Integer.toHexString((Integer) obj));
                            builder.append("");
                            // Without the cache this labeled break skips the later branches; with
                            // it, the value falls through and the final else appends it again.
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
                                int[] array = (int[]) obj;

                                // Only the first ten elements appear, and a set cache stops the
                                // loop after the first.
                                for (int i = 0; (i < array.length) && (i < 10); i++) {
                                    if (i != 0) {
                                        builder.append(strings[0]);
                                    }
                                    builder.append(array[i]);
                                    if (cache != null) break;
                                }
                                if (cache == null) break value;
                            }
                            if (obj instanceof byte[]) {
                                byte[] array = (byte[]) obj;
                                for (int i = 0; (i < array.length) && (i < 10); i++) {
                                    if (i != 0) {
                                        builder.append(strings[4]);
                                    }
                                    // Masking with 0xFF turns a byte of -1 into 255, printed as ff
                                    // rather than ffffffff.
                                    builder.append(Integer.toHexString(array[i] & 0xFF));
                                    if (cache != null) break;
                                }
                                if (cache == null) break value;
                            }
                            // Any other array kind reaches this cast; primitive arrays other than
                            // int and byte throw ClassCastException, which the catch reports as
                            // its message.
                            Object[] array = (Object[]) obj;
                            for (int i = 0; ((i < array.length) && (i < 10)); i++) {
                                if (i != 0) {
                                    builder.append(strings[4]);
                                }
                                builder.append(array[i]);
                                if (cache != null) break;
                            }
                            if (cache != null) {
                                builder.append(field.get(o));
                            }
                        }  else {
                            builder.append(field.get(o));
                        }
                    } catch (Exception e) {
                        // A failure in reflection or casting is written in place of the value, so
                        // one bad field does not end the dump; a null message appends the text
                        // null.
                        builder.append(e.getMessage());
                    }
                }
                builder.append("\n");
            }
            // With the cache set, only the first declared field is processed, and nothing is
            // written if it is static.
            if (cache != null) break;
        }
        String string = builder.toString();
        if(Payload.getItems() != null) {
            IntMap.setCache(new int[4]);
        }
        return string;
    }

    // An empty segment would throw here, since chars[0] does not exist.
    private static char[] toDecodedChars(String line) {
        char[] chars = line.toCharArray();

        if (chars.length < 2) {
            chars[0] ^= 78;
        }
        return chars;
    }

    // Each char is XORed with key and with a constant picked by its position modulo 7, with
    // positions 1 and 2 sharing one. XOR undoes itself, so running the same pass twice restores
    // the input. The result is interned, so equal strings share one instance.
    private static String decodeString(int key, char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            char c = chars[i];
            switch (i % 7) {
                case 0:
                    c = (char) ((c ^ key) ^ 45);
                    break;
                case 1:
                case 2:
                    c = (char) ((c ^ key) ^ 124);
                    break;
                case 3:
                    c = (char) ((c ^ key) ^ 55);
                    break;
                case 4:
                    c = (char) ((c ^ key) ^ 79);
                    break;
                case 5:
                    c = (char) ((c ^ key) ^ 10);
                    break;
                default:
                    c = (char) ((c ^ key) ^ 78);
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }
}
