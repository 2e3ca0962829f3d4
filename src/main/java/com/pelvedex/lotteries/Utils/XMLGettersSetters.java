package com.pelvedex.lotteries.Utils;

/**
 * Type of XMLHandler.data; the handler keeps its items in ItemList objects instead.
 */
public class XMLGettersSetters {
}
