package app.marker;

import app.dsl.DslElement;

import kotlin.SinceKotlin;

/**
 * Opt-in marker with no members; it extends BaseMarker.
 */
@ExperimentalApi
@DslElement
@SinceKotlin(version = "1.3")
public interface SecondMarker extends BaseMarker
{}
