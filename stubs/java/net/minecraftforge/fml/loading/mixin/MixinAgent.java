// Part of the stand-in for the host: in the real game Forge applies mixins through its own launcher.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The Java agent (Premain-Class) that applies the mod's mixins with the real Mixin library to the
 * classes as they are loaded.
 */
public final class MixinAgent {
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/", "org/spongepowered/",
        "net/minecraftforge/fml/loading/mixin/"
    };
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);
    private static final List<String> FAILURES = new ArrayList<>();
    private static IMixinTransformer transformer;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        // The mixin config name is fixed here, whereas Forge takes a mod's mixin configs from the
        // MixinConfigs attribute of its jar manifest.
        Mixins.addConfiguration("daedalus.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinService.phaseCallback.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = MixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                    ProtectionDomain protectionDomain, byte[] classfileBuffer) {
                return MixinAgent.transform(loader, className, classfileBuffer);
            }
        });
    }

    /**
     * Throws if the agent did not run or if any mixin failed to apply.
     */
    public static void assertApplied() {
        if (transformer == null) {
            throw new IllegalStateException("The mixin agent did not run; start the JVM with -javaagent:"
                    + "target/daedalus-1.0.0-agent.jar");
        }
        synchronized (FAILURES) {
            if (!FAILURES.isEmpty()) {
                throw new IllegalStateException("Mixins failed to apply:\n" + String.join("\n", FAILURES));
            }
        }
    }

    static void recordFailure(String message) {
        synchronized (FAILURES) {
            FAILURES.add(message);
        }
    }

    private static byte[] transform(ClassLoader loader, String className, byte[] bytes) {
        if (loader == null || className == null || TRANSFORMING.get()) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return null;
            }
        }
        String name = className.replace('/', '.');
        TRANSFORMING.set(true);
        try {
            return transformer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            System.err.println("[mixin/ERROR] Could not transform " + name);
            t.printStackTrace();
            recordFailure(name + ": " + t);
            return null;
        } finally {
            TRANSFORMING.set(false);
        }
    }
}
