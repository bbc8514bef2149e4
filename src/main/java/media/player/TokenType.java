/*
 * Gives each symbol constant a distinct int during class initialization, adding a fixed offset to
 * a counter drawn from nextId() in declaration order.
 */
package media.player;

public final class TokenType {
	/**
	 * Starts at the default 0; after class initialization it holds 22, the count of constants.
	 */
	public static int nextValue;

	// consecutive ids, each offset by 0x2000000
	public static final int SYMBOL_COMMA = nextId() + 33554432;
	public static final int SYMBOL_SEMICOLON = nextId() + 33554432;
	public static final int SYMBOL_ELLIPSIS = nextId() + 33554432;
	public static final int SYMBOL_POINT = nextId() + 33554432;
	public static final int SYMBOL_LEFT_BRACKET = nextId() + 33554432;
	public static final int SYMBOL_RIGHT_BRACKET = nextId() + 33554432;
	public static final int SYMBOL_LEFT_BRACE = nextId() + 33554432;
	public static final int SYMBOL_RIGHT_BRACE = nextId() + 33554432;
	public static final int SYMBOL_LEFT_ANGLE_BRACKET = nextId() + 33554432;
	public static final int SYMBOL_RIGHT_ANGLE_BRACKET = nextId() + 33554432;
	public static final int SYMBOL_EQ = nextId() + 33554432;
	public static final int SYMBOL_LOR = nextId() + 33554432;
	public static final int SYMBOL_LAND = nextId() + 33554432;
	public static final int SYMBOL_BITOR = nextId() + 33554432;
	public static final int SYMBOL_BITAND = nextId() + 33554432;
	public static final int SYMBOL_XOR = nextId() + 33554432;
	public static final int SYMBOL_LT = nextId() + 33554432;
	public static final int SYMBOL_LE = nextId() + 33554432;
	public static final int SYMBOL_GT = nextId() + 33554432;
	public static final int SYMBOL_GE = nextId() + 33554432;
	public static final int SYMBOL_NE = nextId() + 33554432;
	/**
	 * Twenty-second constant, so nextId() returns 21 here: 33554432 + 21 = 33554453.
	 */
	public static final int SYMBOL_NOT = nextId() + 33554432;

	/**
	 * Returns the counter and then increments it, so successive calls yield 0, 1, 2 and so on;
	 * calls after initialization continue from 22.
	 */
	public static int nextId() {
		return nextValue++;
	}
}
