// Rewrites the class files of a jar that were built against the old Android support library so that they name the
// androidx classes instead (what Gradle's jetifier does for an Android build). The SmartRefreshLayout 2.x AARs that
// Maven Central serves (io.github.scwang90 refresh-*, 2.1.0) name android.support.* classes, which nothing here
// provides; their androidx counterparts are on the class path.
//
// Usage: java build/Jetify.java <classes.jar>...   (rewrites each jar in place; a jar already rewritten is left as it is)
//
// Only CONSTANT_Utf8 entries of the constant pool change (class names, descriptors, signatures); every other byte is
// copied as it is, and entries refer to each other by index, so the class stays valid. A name under android/support/
// that the table below does not know stops the run, so that a new version's needs are seen at once.

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Jetify {
    /** Old prefix, new prefix; the longer prefixes come first. */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/os/", "androidx/core/os/"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/EdgeEffectCompat", "androidx/core/widget/EdgeEffectCompat"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    private static final String OLD = "android/support/";

    public static void main(String[] args) throws IOException {
        for (String jar : args) {
            rewriteJar(Path.of(jar));
        }
    }

    private static void rewriteJar(Path jar) throws IOException {
        Path out = jar.resolveSibling(jar.getFileName() + ".jetified");
        int changed = 0;
        try (ZipFile zip = new ZipFile(jar.toFile());
             ZipOutputStream zipOut = new ZipOutputStream(Files.newOutputStream(out))) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream in = zip.getInputStream(entry)) {
                    bytes = in.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    byte[] rewritten = rewriteClass(bytes, entry.getName());
                    if (rewritten != bytes) {
                        changed++;
                        bytes = rewritten;
                    }
                }
                zipOut.putNextEntry(new ZipEntry(entry.getName()));
                zipOut.write(bytes);
                zipOut.closeEntry();
            }
        }
        if (changed == 0) {
            Files.delete(out);
        } else {
            Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + changed + " classes in " + jar);
        }
    }

    /** The class with its support-library names replaced, or the same array when it names none. */
    static byte[] rewriteClass(byte[] bytes, String name) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {                    // Utf8
                    String value = in.readUTF();
                    String mapped = map(value, name);
                    changed |= !mapped.equals(value);
                    out.writeUTF(mapped);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:
                    copy(in, out, 2);
                    break;
                case 15:
                    copy(in, out, 3);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    copy(in, out, 4);
                    break;
                case 5: case 6:              // Long, Double: eight bytes and two slots
                    copy(in, out, 8);
                    i++;
                    break;
                default:
                    throw new IOException(name + ": unknown constant pool tag " + tag);
            }
        }
        if (!changed) {
            return bytes;
        }
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }

    private static String map(String value, String name) throws IOException {
        if (!value.contains(OLD)) {
            return value;
        }
        StringBuilder result = new StringBuilder();
        int from = 0;
        int at;
        while ((at = value.indexOf(OLD, from)) >= 0) {
            result.append(value, from, at);
            String[] rule = rule(value, at);
            if (rule == null) {
                throw new IOException(name + ": no androidx name known for " + value.substring(at));
            }
            result.append(rule[1]);
            from = at + rule[0].length();
        }
        return result.append(value.substring(from)).toString();
    }

    private static String[] rule(String value, int at) {
        for (String[] rule : MAP) {
            if (value.startsWith(rule[0], at)) {
                return rule;
            }
        }
        return null;
    }

    private static void copy(DataInputStream in, OutputStream out, int length) throws IOException {
        out.write(in.readNBytes(length));
    }
}
