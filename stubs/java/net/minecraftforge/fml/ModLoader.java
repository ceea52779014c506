// Stand-in for the host (Forge 47): a plain version of FML's loading, not Forge.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.mixin.MixinAgent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Finds each mod through its META-INF/mods.toml on the class path, constructs its @Mod class with a mod bus,
 * registers its @Mod.EventBusSubscriber classes, fills the registries, loads the configs and posts the setup events.
 */
public final class ModLoader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(Mod.EventBusSubscriber.class);

    private ModLoader() {}

    /** The start: loads the mods with the game directory given (default "run") and prints what the host now holds from them. */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        List<String> modIds = load(gameDir);
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries()) {
            registry.getKeys().stream().filter(id -> modIds.contains(id.getNamespace()))
                    .forEach(id -> System.out.println(registry.getRegistryKey().location() + ": " + id));
        }
        ForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = tabs.getValue(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("creative tab " + id + ": \"" + tab.getDisplayName().getString() + "\", " + tab.getDisplayItems().size() + " items");
        }
        for (ModConfig config : ConfigTracker.INSTANCE.configs()) {
            System.out.println("config: " + gameDir.resolve("config").resolve(config.getFileName()).toAbsolutePath().normalize());
        }
    }

    /** Loads every mod on the class path once; the ids of the mods loaded. */
    public static List<String> load(Path gameDir) throws Exception {
        List<String> modIds = new ArrayList<>();
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Config modsToml = TomlFormat.instance().createParser().parse(url);
            List<Config> mods = modsToml.get("mods");
            // Only the first [[mods]] entry of each mods.toml is read, though a mods.toml may list
            // several mods and FML loads each of them. Any further entries get no bus, no loading
            // context and no language file.
            String modId = mods.get(0).get("modId");
            IEventBus modBus = new EventBus();
            ModLoadingContext.get().setActive(modId, modBus);
            try (InputStream lang = ModLoader.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                if (lang != null) {
                    Language.getInstance().loadFromJson(lang);
                }
            }
            List<Class<?>> subscribers = new ArrayList<>();
            for (String name : annotatedClasses(url.toURI())) {
                Class<?> cls = Class.forName(name);
                if (cls.isAnnotationPresent(Mod.class)) {
                    cls.getConstructor().newInstance();
                } else {
                    subscribers.add(cls);
                }
            }
            for (Class<?> cls : subscribers) {
                Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the dist is checked and the subscriber's modid element is ignored, whereas
                // FML registers a subscriber only when that modid, or by default the loading mod's
                // id, matches the mod being loaded.
                if (Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    subscriber.bus().bus().get().register(cls);
                }
            }
            modIds.add(modId);
            modBuses.add(modBus);
        }
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries()) {
            modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        post(modBuses, new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            post(modBuses, new FMLClientSetupEvent());
        }
        MixinAgent.assertApplied();
        return modIds;
    }

    /**
     * Each mod bus receives the event in turn on the calling thread, whereas FML dispatches these
     * setup events to the mods in parallel on worker threads. The enqueued work runs once, after
     * every bus has been posted to.
     */
    private static void post(List<IEventBus> modBuses, ParallelDispatchEvent event) {
        modBuses.forEach(bus -> bus.post(event));
        event.runEnqueuedWork();
    }

    /** The classes under the mods.toml's root that carry @Mod or @Mod.EventBusSubscriber, read without loading them. */
    private static List<String> annotatedClasses(URI modsToml) throws IOException {
        String uri = modsToml.toString();
        URI root = URI.create(uri.substring(0, uri.length() - "META-INF/mods.toml".length()));
        Path rootPath = "jar".equals(root.getScheme()) ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(rootPath)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        this.name = name;
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals(MOD) || descriptor.equals(SUBSCRIBER)) {
                            names.add(name.replace('/', '.'));
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return names;
    }
}
