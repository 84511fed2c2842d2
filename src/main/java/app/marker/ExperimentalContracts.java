package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

/**
 * Callers must opt in to use annotated declarations. The annotation is kept in class files but not
 * visible at runtime. Mirrors kotlin.contracts.ExperimentalContracts.
 */
@RequiresOptIn
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
@MustBeDocumented
@SinceKotlin(version = "1.3")
public @interface ExperimentalContracts
{}
