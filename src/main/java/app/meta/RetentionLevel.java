package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;

/** Kotlin-side retention of an annotation type. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface RetentionLevel
{
    AnnotationRetention value();
}
