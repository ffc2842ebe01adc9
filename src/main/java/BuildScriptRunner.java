/*
 * Create, evaluate and print must run in that order: the android extension exists only after
 * create applies the plugin, and the variants exist only after evaluate broadcasts afterEvaluate.
 * Everything printed is read back from the project's android extension and its configurations, one
 * line per fact.
 */
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for BuildScript: builds a real Gradle project for a folder, applies the Android
 * application plugin, runs the script on the project, ends its evaluation and prints the model.
 */
public class BuildScriptRunner {

    public static void main(String[] args) throws IOException {
        // With no argument the current folder is used; the canonical form makes getName return the
        // folder's real name, so running with "." inside /work/app names the project app rather
        // than ".".
        File folder = new File(args.length > 0 ? args[0] : ".").getCanonicalFile();
        ProjectInternal project = create(folder);
        evaluate(project);
        print(project, System.out);
    }

    /** The project of the folder, named after it as Gradle names a root project, with the plugin applied. */
    static ProjectInternal create(File folder) throws IOException {
        Project project = ProjectBuilder.builder()
                .withProjectDir(folder)
                .withName(folder.getName())
                .withGradleUserHomeDir(Files.createTempDirectory("gradle-user-home").toFile())
                .build();
        project.getPluginManager().apply(AndroidApplicationPlugin.class);
        // ProjectBuilder's project implements ProjectInternal, and evaluate needs that type for
        // the service registry and the evaluation broadcaster.
        return (ProjectInternal) project;
    }

    /** Runs the build script on the project, then notifies that the project is evaluated. */
    static void evaluate(ProjectInternal project) {
        BuildScript script = new BuildScript();
        script.init(project, project.getServices());
        script.run();
        // The broadcast fires the actions registered with afterEvaluate, such as the plugin's
        // variant creation; without it, print shows no variant lines.
        project.getProjectEvaluationBroadcaster().afterEvaluate(project, project.getState());
    }

    static void print(Project project, PrintStream out) {
        AndroidExtension android = project.getExtensions().getByType(AndroidExtension.class);
        AndroidExtension.DefaultConfig config = android.getDefaultConfig();
        // Values the script leaves unset print as null, for example "versionName: null".
        out.println("namespace: " + android.getNamespace());
        out.println("compileSdk: " + android.getCompileSdk());
        out.println("lint baseline: " + android.getLint().getBaseline());
        out.println("applicationId: " + config.getApplicationId());
        out.println("minSdk: " + config.getMinSdk());
        out.println("targetSdk: " + config.getTargetSdk());
        out.println("versionCode: " + config.getVersionCode());
        out.println("versionName: " + config.getVersionName());
        out.println("testInstrumentationRunner: " + config.getTestInstrumentationRunner());
        // Gradle's named containers iterate by name, so debug prints before release.
        for (AndroidExtension.BuildType buildType : android.getBuildTypes()) {
            out.println("build type " + buildType.getName() + ": minify " + buildType.isMinifyEnabled()
                    + ", shrink resources " + buildType.isShrinkResources() + ", proguard files " + buildType.getProguardFiles());
        }
        out.println("sourceCompatibility: " + android.getCompileOptions().getSourceCompatibility());
        out.println("targetCompatibility: " + android.getCompileOptions().getTargetCompatibility());
        out.println("viewBinding: " + android.getBuildFeatures().getViewBinding());
        for (AndroidExtension.ApplicationVariant variant : android.getApplicationVariants()) {
            for (AndroidExtension.VariantOutput output : variant.getOutputs()) {
                out.println("variant " + variant.getName() + " output: " + output.getOutputFileName());
            }
        }
        // Configurations come in name order and their dependencies come in the order they were
        // added; a dependency with no group prints as null:name:version.
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                out.println(configuration.getName() + " " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
            }
        }
    }
}
