/*
 * Declares TelegramTheme, a public class with no fields or methods.
 */
package eu.pelnemex.conversations.ui.adapter;

public class TelegramTheme {
}
