/*
 * Runs the real start on an empty JUnit temporary folder and checks that each value the build
 * script sets appears among the printed lines. Most tests capture main's output through start and
 * look lines up with assertPrints; two tests build and evaluate a project themselves, one to watch
 * dependencies arrive and one to add a variant late.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.internal.project.ProjectInternal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the build script, run from the start on a fresh project folder. */
class BuildScriptRunnerTest {
    /**
     * JUnit gives each test a new empty folder, so every test builds its own project, named after
     * that folder.
     */
    @TempDir
    File folder;

    /** What the start prints for the folder, a line per fact. */
    private List<String> start() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Output is redirected only around main and restored in finally, so a failing main still
        // leaves System.out as it was.
        System.setOut(new PrintStream(printed, true));
        try {
            BuildScriptRunner.main(new String[]{folder.getPath()});
        } finally {
            System.setOut(out);
        }
        // Splitting on \R accepts \n and \r\n alike, and split drops the trailing empty string
        // after the last line.
        return List.of(printed.toString().split("\\R"));
    }

    private void assertPrints(String... expected) throws Exception {
        List<String> lines = start();
        for (String line : expected) {
            // Only presence is checked, not order or count; the message is built only when the
            // assertion fails.
            assertTrue(lines.contains(line), () -> line + " not in " + lines);
        }
    }

    @Test
    void androidBlockSetsNamespaceAndCompileSdkBeforeDependencies() throws Exception {
        ProjectInternal project = BuildScriptRunner.create(folder);
        AndroidExtension android = project.getExtensions().getByType(AndroidExtension.class);
        List<String> seen = new ArrayList<>();
        // The listener runs once for each dependency as it is added and records the namespace and
        // compileSdk at that moment; had the dependencies come before the android block, the first
        // entry would read "null null".
        project.getConfigurations().getByName("implementation").getDependencies()
                .whenObjectAdded(dependency -> seen.add(android.getNamespace() + " " + android.getCompileSdk()));
        BuildScriptRunner.evaluate(project);
        assertEquals("com.droidekamobile 33", seen.get(0));
        // This goes through main again, on a second project built from the same folder.
        assertPrints("namespace: com.droidekamobile", "compileSdk: 33");
    }

    @Test
    void lintBaselineIsResolvedInTheProjectFolder() throws Exception {
        assertPrints("lint baseline: " + new File(folder, "line-baseline.xml"));
    }

    @Test
    void defaultConfigTakesEveryValue() throws Exception {
        assertPrints("applicationId: com.droidekamobile", "minSdk: 21", "targetSdk: 33", "versionCode: 1",
                "versionName: 1.0", "testInstrumentationRunner: androidx.test.runner.AndroidJUnitRunner");
    }

    @Test
    void releaseMinifiesAndShrinksWithBothProguardFilesAndDebugIsUntouched() throws Exception {
        // The stub's default ProGuard file sits under build/proguard in the project folder and is
        // listed before the project's own rules file.
        File defaultFile = new File(folder, "build/proguard/proguard-android-optimize.txt");
        assertPrints("build type release: minify true, shrink resources true, proguard files ["
                        + defaultFile + ", " + new File(folder, "proguard-rules.pro") + "]",
                "build type debug: minify false, shrink resources false, proguard files []");
    }

    @Test
    void everyVariantOutputIsRenamedIncludingOneAddedAfterTheScript() throws Exception {
        assertPrints("variant debug output: DroidekaMobile.apk", "variant release output: DroidekaMobile.apk");
        // A second project is evaluated by hand so that a variant can be added after the script
        // has run.
        ProjectInternal project = BuildScriptRunner.create(folder);
        BuildScriptRunner.evaluate(project);
        AndroidExtension android = project.getExtensions().getByType(AndroidExtension.class);
        AndroidExtension.ApplicationVariant late =
                new AndroidExtension.ApplicationVariant(android.getBuildTypes().create("staging"), project.getName());
        android.getApplicationVariants().add(late);
        // The constructor names the output "<folder name>-staging.apk", so "DroidekaMobile.apk"
        // here shows that the script's renaming also reaches variants added later.
        assertEquals("DroidekaMobile.apk", late.getOutputs().get(0).getOutputFileName());
    }

    @Test
    void compileOptionsTargetJava8() throws Exception {
        // The JavaVersion for Java 8 prints as 1.8.
        assertPrints("sourceCompatibility: 1.8", "targetCompatibility: 1.8");
    }

    @Test
    void buildFeaturesTurnViewBindingOn() throws Exception {
        assertPrints("viewBinding: true");
    }

    @Test
    void dependenciesLandInTheirConfigurationsInTheScriptsOrder() throws Exception {
        List<String> lines = start();
        List<String> implementation = lines.stream().filter(line -> line.startsWith("implementation "))
                .map(line -> line.substring("implementation ".length())).collect(Collectors.toList());
        assertEquals(18, implementation.size());
        assertEquals("androidx.appcompat:appcompat:1.6.0", implementation.get(0));
        // Both firebase-storage versions stay, at positions 8 and 9, because differing versions
        // make two distinct dependencies; subList(14, 18) is the last four of the 18.
        assertEquals(List.of("com.google.firebase:firebase-storage:19.1.0", "com.google.firebase:firebase-storage:20.1.0"),
                implementation.subList(8, 10));
        assertEquals(List.of("androidx.camera:camera-core:1.1.0-alpha05", "androidx.camera:camera-camera2:1.1.0-alpha05",
                "androidx.camera:camera-lifecycle:1.1.0-alpha05", "androidx.camera:camera-view:1.0.0-alpha25"),
                implementation.subList(14, 18));
        assertEquals(List.of("testImplementation junit:junit:4.13.2"),
                lines.stream().filter(line -> line.startsWith("testImplementation ")).collect(Collectors.toList()));
        assertEquals(List.of("androidTestImplementation androidx.test.ext:junit:1.1.5",
                        "androidTestImplementation androidx.test.espresso:espresso-core:3.5.1"),
                lines.stream().filter(line -> line.startsWith("androidTestImplementation ")).collect(Collectors.toList()));
    }
}
