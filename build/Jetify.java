/*
 * Rewrites every .class file under the directory in args[0], in place, so that type names starting
 * with a listed old package or class prefix point at the new one. The walk collects all paths
 * first, then each file is read with ASM, passed through a ClassRemapper that applies PREFIXES
 * through map, and written back over itself. Names that match no prefix are returned unchanged.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (run by build/resources.sh): rewrites the pre-AndroidX support-library references of
 * an unpacked AAR's classes to their AndroidX names, as Android's jetifier does for old libraries.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java CLASSES_DIR
 */
public class Jetify {

    /**
     * Insertion order is the match order: map returns the first prefix that fits, so each specific
     * class entry must stay above the broader package entry it falls under.
     */
    private static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout");
        // Example: android/support/v4/app/LoaderManager$LoaderCallbacks matches here before the
        // v4/app/ package entry and becomes androidx/loader/app/LoaderManager$LoaderCallbacks.
        PREFIXES.put("android/support/v4/app/LoaderManager", "androidx/loader/app/LoaderManager");
        PREFIXES.put("android/support/v4/app/NotificationCompat", "androidx/core/app/NotificationCompat");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/content/", "androidx/loader/content/");
        PREFIXES.put("android/support/v4/view/", "androidx/viewpager/widget/");
        PREFIXES.put("android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter");
        PREFIXES.put("android/support/v7/app/", "androidx/appcompat/app/");
        PREFIXES.put("android/support/v7/widget/SearchView", "androidx/appcompat/widget/SearchView");
        PREFIXES.put("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar");
        PREFIXES.put("android/support/v7/widget/", "androidx/recyclerview/widget/");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        List<Path> classes;
        // All paths are gathered into a list and the stream closed before any file is rewritten;
        // with no argument, args[0] throws ArrayIndexOutOfBoundsException.
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flags 0 keep the existing frames and maximum sizes instead of recomputing them,
            // which a pure renaming leaves valid.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
