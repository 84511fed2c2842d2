package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.meta.Documentable;
import app.meta.RetentionLevel;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;

/**
 * Callers must opt in to use annotated declarations. The annotation is kept in class files but not
 * visible at runtime. Mirrors kotlin.contracts.ExperimentalContracts.
 */
@RequiresOptIn
@RetentionLevel(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
@Documentable
@SinceKotlin(version = "1.3")
public @interface ExperimentalContracts
{}
