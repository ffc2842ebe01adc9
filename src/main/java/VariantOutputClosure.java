/*
 * Names the file of one variant output. doCall writes the fixed string DroidekaMobile.apk into the
 * output's outputFileName property and returns that string. It makes no dynamic calls, so its call
 * site array is empty. The constructor and doCall still fetch that array through the same lazy,
 * instrumented, SoftReference-cached path as the sibling closures.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class VariantOutputClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure1$_closure5$_closure9$_closure10";
    private static final String signature = "998b3fe15e6bc837187309e71943e751";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return signature;
    }

    public VariantOutputClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    /**
     * output is one element of a variant's outputs, supplied by the each call in
     * ApplicationVariantsClosure.
     */
    public Object doCall(Object output) throws Throwable {
        $getCallSiteArray();
        Object name = "DroidekaMobile.apk";
        // setProperty is given a null sender class and sets outputFileName by name on whatever
        // object output is, resolved at run time.
        ScriptBytecodeAdapter.setProperty(name, null, output, "outputFileName");
        return name;
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != VariantOutputClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static CallSiteArray $createCallSiteArray() {
        // The zero-length names array makes $getCallSiteArray return an empty CallSite[], so any
        // index into it would throw.
        String[] names = new String[0];
        return new CallSiteArray(VariantOutputClosure.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray)$callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Instrumentation runs before the array is cached, so every cached array has already
        // passed through it.
        Instrumented.groovyCallSites(array);
        return array;
    }

}
