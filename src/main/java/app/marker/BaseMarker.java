package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Root marker with no members; the other markers build on it.
 */
@ExperimentalApi
@DslElement
@SinceKotlin(version = "1.3")
public interface BaseMarker
{}
