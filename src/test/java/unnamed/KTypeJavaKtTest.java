package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.full.KClasses;
import kotlin.reflect.full.KClassifiers;

public class KTypeJavaKtTest {
    @Test
    public void javaTypeOfAKType() {
        // a member's type knows its Java type
        KProperty1<?, ?> adId = KClasses.getMemberProperties(JvmClassMappingKt.getKotlinClass(AdInfo.class))
                .stream().filter(p -> p.getName().equals("adId")).findFirst().get();
        assertEquals(String.class, KTypeJavaKtKt.getJavaType(adId.getReturnType()));

        // a made type has none: it is computed from the classifier and its arguments
        KType string = KClassifiers.createType(JvmClassMappingKt.getKotlinClass(String.class),
                Collections.emptyList(), false, Collections.emptyList());
        KType listOfString = KClassifiers.createType(JvmClassMappingKt.getKotlinClass(List.class),
                List.of(KTypeProjection.invariant(string)), false, Collections.emptyList());
        ParameterizedType type = (ParameterizedType) KTypeJavaKtKt.getJavaType(listOfString);
        assertEquals(List.class, type.getRawType());
        assertEquals(String.class, type.getActualTypeArguments()[0]);
    }
}
