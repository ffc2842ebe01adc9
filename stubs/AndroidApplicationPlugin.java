/*
 * Stand-in for the Android application plugin, which no registry reachable here serves. It gives
 * the project the android extension, the configurations and the variants that the build script
 * uses, and builds nothing.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class AndroidApplicationPlugin implements Plugin<Project> {

    public void apply(Project project) {
        AndroidExtension android = project.getExtensions().create("android", AndroidExtension.class, project);
        // This stub creates only three configurations; the real Android plugin also creates
        // others, such as api and compileOnly.
        project.getConfigurations().create("implementation");
        project.getConfigurations().create("testImplementation");
        project.getConfigurations().create("androidTestImplementation");
        android.getBuildTypes().create("debug");
        android.getBuildTypes().create("release");
        project.afterEvaluate(evaluated -> android.getBuildTypes().forEach(buildType ->
                android.getApplicationVariants().add(new AndroidExtension.ApplicationVariant(buildType, evaluated.getName()))));
    }
}
