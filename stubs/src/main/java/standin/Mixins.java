// Stand-in host: the mixin applier. For each mixin class it reads @Mixin's targets, each @Inject
// (target method, @At HEAD or TAIL, cancellable) and the @Shadow fields from the class file with
// ASM. The stand-in's target methods call inject() at their head and tail, which runs the handlers
// with a real CallbackInfo, after filling the handler's @Shadow fields from the target.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final CallbackInfo NOT_CANCELLED = new CallbackInfo("none", false);
    /** Handlers by "target class#method@HEAD|TAIL". */
    private static final Map<String, List<Handler>> HANDLERS = new ConcurrentHashMap<>();

    private record Handler(Class<?> mixin, Method method, boolean cancellable, List<Field> shadows) {
    }

    private Mixins() {
    }

    public static void apply(String mixinClassName) throws IOException, ReflectiveOperationException {
        ClassNode node = new ClassNode();
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(mixinClassName.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(mixinClassName);
            }
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        Class<?> mixin = Class.forName(mixinClassName);
        List<Field> shadows = new ArrayList<>();
        for (FieldNode field : node.fields) {
            if (find(SHADOW, field.visibleAnnotations, field.invisibleAnnotations) != null) {
                shadows.add(mixin.getDeclaredField(field.name));
            }
        }
        AnnotationNode mixinAnnotation = find(MIXIN, node.visibleAnnotations, node.invisibleAnnotations);
        if (mixinAnnotation == null) {
            throw new IllegalStateException(mixinClassName + " has no @Mixin");
        }
        // Only class literals in @Mixin's value are read; Mixin also takes class names in targets.
        for (Object target : (List<?>) values(mixinAnnotation).get("value")) {
            Class<?> targetClass = Class.forName(((Type) target).getClassName());
            for (MethodNode method : node.methods) {
                AnnotationNode inject = find(INJECT, method.visibleAnnotations, method.invisibleAnnotations);
                if (inject != null) {
                    register(mixin, method, values(inject), targetClass, shadows);
                }
            }
        }
    }

    private static void register(Class<?> mixin, MethodNode node, Map<String, Object> inject, Class<?> target, List<Field> shadows) {
        Method handler = Arrays.stream(mixin.getDeclaredMethods())
                .filter(m -> m.getName().equals(node.name) && Type.getMethodDescriptor(m).equals(node.desc))
                .findFirst().orElseThrow();
        handler.setAccessible(true);
        boolean cancellable = Boolean.TRUE.equals(inject.get("cancellable"));
        for (Object targetMethod : (List<?>) inject.get("method")) {
            // A selector matches a method name exactly here; Mixin selectors may also carry a
            // descriptor or wildcards.
            if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(targetMethod))) {
                throw new IllegalStateException(mixin.getName() + ": no method " + targetMethod + " in " + target.getName());
            }
            for (Object at : (List<?>) inject.get("at")) {
                // Other @At arguments, such as target, ordinal and shift, are ignored here, unlike
                // Mixin.
                String point = (String) values((AnnotationNode) at).get("value");
                HANDLERS.computeIfAbsent(target.getName() + "#" + targetMethod + "@" + point, k -> new CopyOnWriteArrayList<>())
                        .add(new Handler(mixin, handler, cancellable, shadows));
                Host.print("[mixin] " + mixin.getSimpleName() + " -> " + target.getName() + "." + targetMethod + " at " + point);
            }
        }
    }

    /** Runs the handlers injected at "HEAD" or "TAIL" of the target's method; the first cancel ends it. */
    public static CallbackInfo inject(String at, Object target, String method, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Handler handler : HANDLERS.getOrDefault(type.getName() + "#" + method + "@" + at, List.of())) {
                CallbackInfo info = new CallbackInfo(method, handler.cancellable());
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = info;
                try {
                    // A fresh mixin instance runs each handler call here; Mixin merges the handler
                    // into the target, so its this is the target itself.
                    Object instance = handler.mixin().getDeclaredConstructor().newInstance();
                    for (Field shadow : handler.shadows()) {
                        shadow.setAccessible(true);
                        // Shadows are copied in before each call and never written back, unlike
                        // Mixin, where a @Shadow field is the target's own field.
                        shadow.set(instance, field(target.getClass(), shadow.getName()).get(target));
                    }
                    handler.method().invoke(instance, handlerArgs);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException cause) {
                        throw cause;
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (info.isCancelled()) {
                    return info;
                }
            }
        }
        return NOT_CANCELLED;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SafeVarargs
    private static AnnotationNode find(String desc, List<AnnotationNode>... lists) {
        for (List<AnnotationNode> list : lists) {
            if (list != null) {
                for (AnnotationNode annotation : list) {
                    if (annotation.desc.equals(desc)) {
                        return annotation;
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, Object> values(AnnotationNode annotation) {
        Map<String, Object> values = new HashMap<>();
        if (annotation.values != null) {
            for (int i = 0; i < annotation.values.size(); i += 2) {
                values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
            }
        }
        return values;
    }
}
