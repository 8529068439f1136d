import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;

/**
 * java -cp asm.jar RegisterRoutes.java target/classes
 * What ARouter's Gradle plugin (arouter-register) does: ARouter finds its generated
 * ARouter$$Root$$x, ARouter$$Providers$$x and ARouter$$Interceptors$$x classes by scanning the
 * APK's dex files, which an APK-less run has not got. The plugin instead makes
 * LogisticsCenter.loadRouterMap() call LogisticsCenter.register("...") for each of them. This
 * does the same to the LogisticsCenter class that target/classes holds, starting each time from
 * arouter-api's own copy of it.
 */
public class RegisterRoutes {
  static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
  static final String ROUTES = "com/alibaba/android/arouter/routes";

  public static void main(String[] args) throws IOException {
    Path classes = Paths.get(args[0]);
    List<String> names = new ArrayList<>();
    Path routes = classes.resolve(ROUTES);
    if (Files.isDirectory(routes)) try (DirectoryStream<Path> dir = Files.newDirectoryStream(routes)) {
      for (Path p : dir) {
        String f = p.getFileName().toString();
        if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
          names.add((ROUTES + "/" + f.substring(0, f.length() - 6)).replace('/', '.'));
        }
      }
    }
    Collections.sort(names);
    byte[] original = null;
    try (DirectoryStream<Path> dir = Files.newDirectoryStream(Paths.get("target/aar"), "arouter-api-*")) {
      for (Path d : dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(d.resolve("classes.jar").toFile()))) {
          for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.getName().equals(CENTER + ".class")) original = in.readAllBytes();
          }
        }
      }
    }
    if (original == null) throw new FileNotFoundException(CENTER + " in target/aar/arouter-api-*");
    ClassReader reader = new ClassReader(original);
    ClassWriter writer = new ClassWriter(0);
    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
      @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
        MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
        if (!name.equals("loadRouterMap")) return mv;
        return new MethodVisitor(Opcodes.ASM9, mv) {
          @Override public void visitInsn(int opcode) {
            if (opcode == Opcodes.RETURN) {
              for (String n : names) {
                super.visitLdcInsn(n);
                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
              }
            }
            super.visitInsn(opcode);
          }
          @Override public void visitMaxs(int stack, int locals) {
            super.visitMaxs(Math.max(stack, 1), locals);
          }
        };
      }
    }, 0);
    Files.write(classes.resolve(CENTER + ".class"), writer.toByteArray());
    System.out.println("RegisterRoutes: " + names.size() + " route classes registered in loadRouterMap()");
  }
}
