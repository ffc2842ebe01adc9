/*
 * Applies a nested closure to every output of one build variant. doCall reads the variant's
 * outputs property through call site 1. It then hands that value, with a new VariantOutputClosure,
 * to the each call at site 0. The call sites live in one static array shared by all instances: it
 * is built on first use, passed through Gradle's Instrumented.groovyCallSites, and cached behind a
 * SoftReference so it can be rebuilt after the garbage collector clears it.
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

public final class ApplicationVariantsClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure1$_closure5$_closure9";
    private static final String signature = "0025e200c8dc8531e4affb3c25add795";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
    
    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return signature;
    }

    public ApplicationVariantsClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    /**
     * The outputs read at site 1 runs before the each call at site 0. The new closure takes this
     * closure as owner and keeps the same thisObject, so names it resolves match the enclosing
     * script.
     */
    public Object doCall(Object variant) throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        return sites[0].call(sites[1].callGetProperty(variant), new VariantOutputClosure(this, this.getThisObject()));
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != ApplicationVariantsClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    /**
     * Each index must match the site index used in doCall (0 is each, 1 is outputs); swapping them
     * would dispatch to the wrong name.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "each";
        names[1] = "outputs";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(ApplicationVariantsClosure.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The check covers both a cache never built and one the collector cleared; the assignment
        // keeps a strong local reference so the array cannot vanish before the return.
        if ($callSiteArray == null || (array = (CallSiteArray)$callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }

}
