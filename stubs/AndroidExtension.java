/*
 * Stand-in for the Android application plugin's android extension: only the members that the
 * build script calls, and the getters that the start prints.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.DomainObjectSet;
import org.gradle.api.JavaVersion;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Project;
import org.gradle.api.model.ObjectFactory;

public class AndroidExtension {
    private final Project project;
    private final LintOptions lint;
    private final DefaultConfig defaultConfig;
    private final NamedDomainObjectContainer<BuildType> buildTypes;
    private final CompileOptions compileOptions;
    private final BuildFeatures buildFeatures;
    private final DomainObjectSet<ApplicationVariant> applicationVariants;
    private String namespace;
    private Integer compileSdk;

    @Inject
    public AndroidExtension(Project project) {
        ObjectFactory objects = project.getObjects();
        this.project = project;
        lint = objects.newInstance(LintOptions.class);
        defaultConfig = objects.newInstance(DefaultConfig.class);
        buildTypes = objects.domainObjectContainer(BuildType.class, name -> objects.newInstance(BuildType.class, name, project));
        compileOptions = objects.newInstance(CompileOptions.class);
        buildFeatures = objects.newInstance(BuildFeatures.class);
        applicationVariants = objects.domainObjectSet(ApplicationVariant.class);
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Integer getCompileSdk() {
        return compileSdk;
    }

    public void setCompileSdk(Integer compileSdk) {
        this.compileSdk = compileSdk;
    }

    public LintOptions getLint() {
        return lint;
    }

    public void lint(Action<? super LintOptions> action) {
        action.execute(lint);
    }

    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    public void defaultConfig(Action<? super DefaultConfig> action) {
        action.execute(defaultConfig);
    }

    public NamedDomainObjectContainer<BuildType> getBuildTypes() {
        return buildTypes;
    }

    public void buildTypes(Action<? super NamedDomainObjectContainer<BuildType>> action) {
        action.execute(buildTypes);
    }

    public CompileOptions getCompileOptions() {
        return compileOptions;
    }

    public void compileOptions(Action<? super CompileOptions> action) {
        action.execute(compileOptions);
    }

    public BuildFeatures getBuildFeatures() {
        return buildFeatures;
    }

    public void buildFeatures(Action<? super BuildFeatures> action) {
        action.execute(buildFeatures);
    }

    public DomainObjectSet<ApplicationVariant> getApplicationVariants() {
        return applicationVariants;
    }

    /** The default ProGuard file of this name, in the build folder where the plugin keeps them. */
    public File getDefaultProguardFile(String name) {
        // Any name gives a file here, with no check of the name; the real Android plugin rejects
        // names other than its known default files with an IllegalArgumentException, and it keeps
        // those files under build/intermediates.
        return project.getLayout().getBuildDirectory().file("proguard/" + name).get().getAsFile();
    }

    public static class LintOptions {
        private File baseline;

        public File getBaseline() {
            return baseline;
        }

        public void setBaseline(File baseline) {
            this.baseline = baseline;
        }
    }

    public static class DefaultConfig {
        private String applicationId;
        private Integer minSdk;
        private Integer targetSdk;
        private Integer versionCode;
        private String versionName;
        private String testInstrumentationRunner;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public Integer getMinSdk() {
            return minSdk;
        }

        public void setMinSdk(Integer minSdk) {
            this.minSdk = minSdk;
        }

        public Integer getTargetSdk() {
            return targetSdk;
        }

        public void setTargetSdk(Integer targetSdk) {
            this.targetSdk = targetSdk;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(Integer versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getTestInstrumentationRunner() {
            return testInstrumentationRunner;
        }

        public void setTestInstrumentationRunner(String testInstrumentationRunner) {
            this.testInstrumentationRunner = testInstrumentationRunner;
        }
    }

    public static class BuildType {
        private final String name;
        private final Project project;
        private final List<File> proguardFiles = new ArrayList<>();
        private boolean minifyEnabled;
        private boolean shrinkResources;

        @Inject
        public BuildType(String name, Project project) {
            this.name = name;
            this.project = project;
        }

        public String getName() {
            return name;
        }

        public boolean isMinifyEnabled() {
            return minifyEnabled;
        }

        public void setMinifyEnabled(boolean minifyEnabled) {
            this.minifyEnabled = minifyEnabled;
        }

        public boolean isShrinkResources() {
            return shrinkResources;
        }

        public void setShrinkResources(boolean shrinkResources) {
            this.shrinkResources = shrinkResources;
        }

        public List<File> getProguardFiles() {
            return proguardFiles;
        }

        public void proguardFiles(Object... files) {
            for (Object file : files) {
                proguardFiles.add(project.file(file));
            }
        }
    }

    public static class CompileOptions {
        private JavaVersion sourceCompatibility;
        private JavaVersion targetCompatibility;

        public JavaVersion getSourceCompatibility() {
            return sourceCompatibility;
        }

        public void setSourceCompatibility(JavaVersion sourceCompatibility) {
            this.sourceCompatibility = sourceCompatibility;
        }

        public JavaVersion getTargetCompatibility() {
            return targetCompatibility;
        }

        public void setTargetCompatibility(JavaVersion targetCompatibility) {
            this.targetCompatibility = targetCompatibility;
        }
    }

    public static class BuildFeatures {
        private Boolean viewBinding;

        public Boolean getViewBinding() {
            return viewBinding;
        }

        public void setViewBinding(Boolean viewBinding) {
            this.viewBinding = viewBinding;
        }
    }

    /** One variant a build type, added once the project is evaluated, with its one output. */
    public static class ApplicationVariant {
        private final String name;
        private final List<VariantOutput> outputs = new ArrayList<>();

        public ApplicationVariant(BuildType buildType, String projectName) {
            name = buildType.getName();
            // This stub always names the output project-buildtype.apk; the real plugin adds
            // -unsigned for an unsigned release, as in app-release-unsigned.apk.
            outputs.add(new VariantOutput(projectName + "-" + name + ".apk"));
        }

        public String getName() {
            return name;
        }

        public List<VariantOutput> getOutputs() {
            return outputs;
        }
    }

    public static class VariantOutput {
        private String outputFileName;

        public VariantOutput(String outputFileName) {
            this.outputFileName = outputFileName;
        }

        public String getOutputFileName() {
            return outputFileName;
        }

        public void setOutputFileName(String outputFileName) {
            this.outputFileName = outputFileName;
        }
    }
}
