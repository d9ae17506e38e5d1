package lanterix.webterminal.compose.common

/**
 * Base UI side effect interface for data flow in MVI.
 *
 */
public interface ISideEffect
