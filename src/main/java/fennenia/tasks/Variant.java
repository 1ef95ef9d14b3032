/*
 * Defines seventy-one shared Variant constants, each with a label and mutable enabled and visible
 * flags, and exposes them through the VALUES list. Class initialization runs in a fixed order.
 * First it fills an int table with constant expressions. Next it builds a string table by passing
 * pairs of literals through one of three decoders: an XOR over Base64 text, or one of two
 * Cipher-based decryptions. Last it constructs the constants from both tables. The int table
 * supplies every array index, both array sizes, the starting flags, the cipher mode and a key
 * length, so the steps in the static block must stay in this order.
 */
package fennenia.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances are shared objects reached through the constants or VALUES. The label is fixed at
 * construction, but enabled and visible can be changed later by any holder, and every other holder
 * of the same instance sees the change. The constructor is public, so further instances can also
 * exist outside VALUES.
 */
public class Variant {
	public static final Variant TWENTY_FIFTH;
	public static final Variant FIFTY_SIXTH;
	public static final Variant SIXTY_SEVENTH;
	public static final Variant FIFTY_SECOND;
	/**
	 * Holds one decoded label per constant, indexed through intTable entries. It stays null until
	 * initStrings runs. A slot filled by decryptDes or decryptWithKey holds null if that
	 * decryption threw.
	 */
	private static String[] stringTable;
	public static final Variant THIRTY_NINTH;
	public static final Variant SECOND;
	public static final Variant FORTY_FOURTH;
	public static final Variant SIXTY_FIRST;
	public static final Variant FORTIETH;
	public static final Variant SIXTY_NINTH;
	public static final Variant TWENTY_EIGHTH;
	public static final Variant FORTY_SIXTH;
	public static final Variant FORTY_EIGHTH;
	public static final Variant TWELFTH;
	public static final Variant FORTY_FIFTH;
	public static final Variant EIGHTH;
	public static final Variant FIFTEENTH;
	public static final Variant TWENTY_SIXTH;
	public static final Variant FOURTEENTH;
	public static final Variant SEVENTIETH;
	public static final Variant FIFTY_NINTH;
	/**
	 * Starts from the constructor argument and changes only through setVisible.
	 */
	private boolean visible;
	public static final Variant FORTY_SECOND;
	public static final Variant TWENTY_FIRST;
	public static final Variant THIRTY_FOURTH;
	public static final Variant THIRTY_THIRD;
	public static final Variant TWENTY_FOURTH;
	public static final Variant FIFTH;
	public static final Variant FOURTH;
	public static final Variant TWENTIETH;
	public static final Variant THIRTIETH;
	public static final Variant SEVENTY_FIRST;
	public static final Variant TENTH;
	public static final Variant TWENTY_THIRD;
	public static final Variant FORTY_SEVENTH;
	public static final Variant FIFTY_SEVENTH;
	public static final Variant FIFTY_FIRST;
	/**
	 * Assigned once in the constructor. It can be null when the decryption that produced the
	 * matching stringTable entry failed.
	 */
	private final String label;
	public static final Variant SEVENTH;
	public static final Variant THIRTEENTH;
	/**
	 * Starts from the constructor argument and changes only through setEnabled.
	 */
	private boolean enabled;
	public static final Variant TWENTY_SEVENTH;
	public static final Variant ELEVENTH;
	public static final Variant NINETEENTH;
	public static final Variant SIXTY_THIRD;
	public static final Variant SIXTY_EIGHTH;
	public static final Variant SIXTY_FOURTH;
	public static final Variant THIRTY_FIFTH;
	public static final Variant THIRTY_SEVENTH;
	public static final Variant FIFTIETH;
	public static final Variant SEVENTEENTH;
	/**
	 * A fixed-size list that Arrays.asList builds over the array filled in the static block. Its
	 * order follows the intTable slot each constant is written to, not declaration or name order.
	 * set() writes through to the backing array, while add and remove throw
	 * UnsupportedOperationException.
	 */
	public static final List<Variant> VALUES;
	public static final Variant FIFTY_EIGHTH;
	public static final Variant TWENTY_SECOND;
	public static final Variant SIXTY_SIXTH;
	public static final Variant THIRTY_EIGHTH;
	public static final Variant SIXTIETH;
	public static final Variant FORTY_NINTH;
	public static final Variant FIFTY_FIFTH;
	public static final Variant FIFTY_FOURTH;
	public static final Variant THIRTY_FIRST;
	public static final Variant FIRST;
	public static final Variant NINTH;
	public static final Variant THIRTY_SECOND;
	public static final Variant EIGHTEENTH;
	public static final Variant FIFTY_THIRD;
	public static final Variant FORTY_FIRST;
	public static final Variant THIRD;
	public static final Variant FORTY_THIRD;
	public static final Variant SIXTEENTH;
	public static final Variant SIXTY_SECOND;
	public static final Variant TWENTY_NINTH;
	public static final Variant THIRTY_SIXTH;
	public static final Variant SIXTY_FIFTH;
	public static final Variant SIXTH;
	/**
	 * Shared by all initialization steps, both decryptors and decodeXor. It is read as indices,
	 * sizes, flag sources, a cipher mode and a key length.
	 */
	private static int[] intTable;

	static {
		// This must run first. initStrings sizes stringTable with intTable[71] and indexes it
		// through intTable entries, and every constructor call below reads both tables.
		Variant.initializeTables();
		// This must finish before any constant is built, because each constructor call below reads
		// its label from stringTable.
		Variant.initStrings();
		// The constant at position k in name order, counting from zero, takes its label from
		// stringTable[intTable[k]]. FIRST through SEVENTH pass intTable[1] != 0 for both flags.
		// intTable[1] is the length of a one-space string, so these seven start enabled and
		// visible.
		FIRST = new Variant(stringTable[intTable[0]], intTable[1] != 0,
				intTable[1] != 0);
		SECOND = new Variant(stringTable[intTable[1]], intTable[1] != 0,
				intTable[1] != 0);
		THIRD = new Variant(stringTable[intTable[2]], intTable[1] != 0,
				intTable[1] != 0);
		FOURTH = new Variant(stringTable[intTable[3]], intTable[1] != 0,
				intTable[1] != 0);
		FIFTH = new Variant(stringTable[intTable[4]], intTable[1] != 0,
				intTable[1] != 0);
		SIXTH = new Variant(stringTable[intTable[5]], intTable[1] != 0,
				intTable[1] != 0);
		SEVENTH = new Variant(stringTable[intTable[6]], intTable[1] != 0,
				intTable[1] != 0);
		// From EIGHTH onward, both flags come from whether intTable[0] is nonzero, so all these
		// constants share one starting state. intTable[0] also serves as FIRST's label index, a
		// VALUES slot and decodeXor's start index, so changing it to alter the flags moves those
		// too.
		EIGHTH = new Variant(stringTable[intTable[7]], intTable[0] != 0,
				intTable[0] != 0);
		NINTH = new Variant(stringTable[intTable[8]], intTable[0] != 0,
				intTable[0] != 0);
		TENTH = new Variant(stringTable[intTable[9]], intTable[0] != 0,
				intTable[0] != 0);
		ELEVENTH = new Variant(stringTable[intTable[10]], intTable[0] != 0,
				intTable[0] != 0);
		TWELFTH = new Variant(stringTable[intTable[11]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTEENTH = new Variant(stringTable[intTable[12]], intTable[0] != 0,
				intTable[0] != 0);
		FOURTEENTH = new Variant(stringTable[intTable[13]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTEENTH = new Variant(stringTable[intTable[14]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTEENTH = new Variant(stringTable[intTable[15]], intTable[0] != 0,
				intTable[0] != 0);
		SEVENTEENTH = new Variant(stringTable[intTable[16]], intTable[0] != 0,
				intTable[0] != 0);
		EIGHTEENTH = new Variant(stringTable[intTable[17]], intTable[0] != 0,
				intTable[0] != 0);
		NINETEENTH = new Variant(stringTable[intTable[18]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTIETH = new Variant(stringTable[intTable[19]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_FIRST = new Variant(stringTable[intTable[20]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_SECOND = new Variant(stringTable[intTable[21]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_THIRD = new Variant(stringTable[intTable[22]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_FOURTH = new Variant(stringTable[intTable[23]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_FIFTH = new Variant(stringTable[intTable[24]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_SIXTH = new Variant(stringTable[intTable[25]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_SEVENTH = new Variant(stringTable[intTable[26]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_EIGHTH = new Variant(stringTable[intTable[27]], intTable[0] != 0,
				intTable[0] != 0);
		TWENTY_NINTH = new Variant(stringTable[intTable[28]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTIETH = new Variant(stringTable[intTable[29]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_FIRST = new Variant(stringTable[intTable[30]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_SECOND = new Variant(stringTable[intTable[31]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_THIRD = new Variant(stringTable[intTable[32]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_FOURTH = new Variant(stringTable[intTable[33]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_FIFTH = new Variant(stringTable[intTable[34]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_SIXTH = new Variant(stringTable[intTable[35]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_SEVENTH = new Variant(stringTable[intTable[36]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_EIGHTH = new Variant(stringTable[intTable[37]], intTable[0] != 0,
				intTable[0] != 0);
		THIRTY_NINTH = new Variant(stringTable[intTable[38]], intTable[0] != 0,
				intTable[0] != 0);
		FORTIETH = new Variant(stringTable[intTable[39]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_FIRST = new Variant(stringTable[intTable[40]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_SECOND = new Variant(stringTable[intTable[41]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_THIRD = new Variant(stringTable[intTable[42]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_FOURTH = new Variant(stringTable[intTable[43]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_FIFTH = new Variant(stringTable[intTable[44]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_SIXTH = new Variant(stringTable[intTable[45]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_SEVENTH = new Variant(stringTable[intTable[46]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_EIGHTH = new Variant(stringTable[intTable[47]], intTable[0] != 0,
				intTable[0] != 0);
		FORTY_NINTH = new Variant(stringTable[intTable[48]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTIETH = new Variant(stringTable[intTable[49]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_FIRST = new Variant(stringTable[intTable[50]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_SECOND = new Variant(stringTable[intTable[51]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_THIRD = new Variant(stringTable[intTable[52]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_FOURTH = new Variant(stringTable[intTable[53]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_FIFTH = new Variant(stringTable[intTable[54]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_SIXTH = new Variant(stringTable[intTable[55]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_SEVENTH = new Variant(stringTable[intTable[56]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_EIGHTH = new Variant(stringTable[intTable[57]], intTable[0] != 0,
				intTable[0] != 0);
		FIFTY_NINTH = new Variant(stringTable[intTable[58]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTIETH = new Variant(stringTable[intTable[59]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_FIRST = new Variant(stringTable[intTable[60]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_SECOND = new Variant(stringTable[intTable[61]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_THIRD = new Variant(stringTable[intTable[62]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_FOURTH = new Variant(stringTable[intTable[63]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_FIFTH = new Variant(stringTable[intTable[64]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_SIXTH = new Variant(stringTable[intTable[65]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_SEVENTH = new Variant(stringTable[intTable[66]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_EIGHTH = new Variant(stringTable[intTable[67]], intTable[0] != 0,
				intTable[0] != 0);
		SIXTY_NINTH = new Variant(stringTable[intTable[68]], intTable[0] != 0,
				intTable[0] != 0);
		SEVENTIETH = new Variant(stringTable[intTable[69]], intTable[0] != 0,
				intTable[0] != 0);
		SEVENTY_FIRST = new Variant(stringTable[intTable[70]], intTable[0] != 0,
				intTable[0] != 0);
		// The array length comes from intTable[71]. Each of the 71 constants is written exactly
		// once, into the slot named by one intTable entry, and any slot no entry names stays null.
		// The slots named by entries 0 to 6 receive FIRST through SEVENTH in name order.
		Variant[] variants = new Variant[intTable[71]];
		variants[intTable[0]] = FIRST;
		variants[intTable[1]] = SECOND;
		variants[intTable[2]] = THIRD;
		variants[intTable[3]] = FOURTH;
		variants[intTable[4]] = FIFTH;
		variants[intTable[5]] = SIXTH;
		variants[intTable[6]] = SEVENTH;
		// From here the pairing jumps. The slots named by entries 7 to 31 receive FORTY_SEVENTH
		// through SEVENTY_FIRST in name order.
		variants[intTable[7]] = FORTY_SEVENTH;
		variants[intTable[8]] = FORTY_EIGHTH;
		variants[intTable[9]] = FORTY_NINTH;
		variants[intTable[10]] = FIFTIETH;
		variants[intTable[11]] = FIFTY_FIRST;
		variants[intTable[12]] = FIFTY_SECOND;
		variants[intTable[13]] = FIFTY_THIRD;
		variants[intTable[14]] = FIFTY_FOURTH;
		variants[intTable[15]] = FIFTY_FIFTH;
		variants[intTable[16]] = FIFTY_SIXTH;
		variants[intTable[17]] = FIFTY_SEVENTH;
		variants[intTable[18]] = FIFTY_EIGHTH;
		variants[intTable[19]] = FIFTY_NINTH;
		variants[intTable[20]] = SIXTIETH;
		variants[intTable[21]] = SIXTY_FIRST;
		variants[intTable[22]] = SIXTY_SECOND;
		variants[intTable[23]] = SIXTY_THIRD;
		variants[intTable[24]] = SIXTY_FOURTH;
		variants[intTable[25]] = SIXTY_FIFTH;
		variants[intTable[26]] = SIXTY_SIXTH;
		variants[intTable[27]] = SIXTY_SEVENTH;
		variants[intTable[28]] = SIXTY_EIGHTH;
		variants[intTable[29]] = SIXTY_NINTH;
		variants[intTable[30]] = SEVENTIETH;
		variants[intTable[31]] = SEVENTY_FIRST;
		// The slots named by entries 32 to 70 receive EIGHTH through FORTY_SIXTH. VALUES order
		// therefore differs from both name order and the order in which labels were assigned
		// above.
		variants[intTable[32]] = EIGHTH;
		variants[intTable[33]] = NINTH;
		variants[intTable[34]] = TENTH;
		variants[intTable[35]] = ELEVENTH;
		variants[intTable[36]] = TWELFTH;
		variants[intTable[37]] = THIRTEENTH;
		variants[intTable[38]] = FOURTEENTH;
		variants[intTable[39]] = FIFTEENTH;
		variants[intTable[40]] = SIXTEENTH;
		variants[intTable[41]] = SEVENTEENTH;
		variants[intTable[42]] = EIGHTEENTH;
		variants[intTable[43]] = NINETEENTH;
		variants[intTable[44]] = TWENTIETH;
		variants[intTable[45]] = TWENTY_FIRST;
		variants[intTable[46]] = TWENTY_SECOND;
		variants[intTable[47]] = TWENTY_THIRD;
		variants[intTable[48]] = TWENTY_FOURTH;
		variants[intTable[49]] = TWENTY_FIFTH;
		variants[intTable[50]] = TWENTY_SIXTH;
		variants[intTable[51]] = TWENTY_SEVENTH;
		variants[intTable[52]] = TWENTY_EIGHTH;
		variants[intTable[53]] = TWENTY_NINTH;
		variants[intTable[54]] = THIRTIETH;
		variants[intTable[55]] = THIRTY_FIRST;
		variants[intTable[56]] = THIRTY_SECOND;
		variants[intTable[57]] = THIRTY_THIRD;
		variants[intTable[58]] = THIRTY_FOURTH;
		variants[intTable[59]] = THIRTY_FIFTH;
		variants[intTable[60]] = THIRTY_SIXTH;
		variants[intTable[61]] = THIRTY_SEVENTH;
		variants[intTable[62]] = THIRTY_EIGHTH;
		variants[intTable[63]] = THIRTY_NINTH;
		variants[intTable[64]] = FORTIETH;
		variants[intTable[65]] = FORTY_FIRST;
		variants[intTable[66]] = FORTY_SECOND;
		variants[intTable[67]] = FORTY_THIRD;
		variants[intTable[68]] = FORTY_FOURTH;
		variants[intTable[69]] = FORTY_FIFTH;
		variants[intTable[70]] = FORTY_SIXTH;
		// Arrays.asList does not copy the array. The local array is the only other reference, and
		// it goes out of scope here, so the list is the sole view of these slots.
		VALUES = Arrays.asList(variants);
	}

	/**
	 * Hashes the UTF-8 bytes of key and fits the digest to intTable[8] bytes with Arrays.copyOf,
	 * which cuts a longer digest and zero-pads a shorter one. It uses the result as a DES key,
	 * Base64-decodes encoded, decrypts it with the provider's default DES mode and padding, and
	 * reads the plaintext as UTF-8. Any exception, such as an unknown digest name, a rejected key,
	 * bad Base64 or bad padding, prints a stack trace and yields null.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			// intTable[8] must be a length the DES cipher accepts. Otherwise cipher.init throws,
			// and the method returns null instead of a label.
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(key.getBytes(
											StandardCharsets.UTF_8)),
							intTable[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// The mode argument is intTable[2], the length of a two-space string, which is 2, the
			// value of Cipher.DECRYPT_MODE. Changing that entry would put the cipher into a
			// different mode.
			cipher.init(intTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(
					encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Failures are not rethrown. The null return is stored in stringTable and becomes a
			// constant's label.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Follows the same pipeline as decryptDes, but the whole digest becomes the key, uncut. The
	 * key algorithm and cipher transformation come from literals, so the digest length must be one
	 * of the key sizes that cipher accepts, or init throws and null is returned.
	 */
	private static String decryptWithKey(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest
					.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			// This is decrypt mode again, through the same intTable[2] entry that decryptDes uses.
			cipher.init(intTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(
					encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// As in decryptDes, the error is only printed, and the null result flows into
			// stringTable unchecked.
			e.printStackTrace();
			return null;
		}
	}

	public boolean isVisible() {
		return this.visible;
	}

	public String getLabel() {
		return this.label;
	}

	/**
	 * The change is made on the shared instance, so everyone holding this constant or reading it
	 * through VALUES sees the new value.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Fills the slot named by intTable[k] for k from 0 to 70, each through one of the three
	 * decoders. Step k writes the slot that the constant at position k reads in the static block,
	 * so each label lines up with its decoding call by position. The array length comes from
	 * intTable[71], the same entry that sizes the VALUES array.
	 */
	private static void initStrings() {
		stringTable = new String[intTable[71]];
		// The choice of decoder per slot is fixed here. An entry produced by decodeXor is never
		// null, while a decryption entry is null on any failure.
		Variant.stringTable[intTable[0]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[1]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[2]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[3]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[4]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[5]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[6]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[7]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[8]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[9]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[10]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[11]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[12]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[13]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[14]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[15]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[16]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[17]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[18]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[19]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[20]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[21]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[22]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[23]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[24]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[25]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[26]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[27]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[28]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[29]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[30]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[31]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[32]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[33]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[34]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[35]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[36]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[37]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[38]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[39]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[40]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[41]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[42]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[43]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[44]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[45]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[46]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[47]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[48]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[49]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[50]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[51]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[52]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[53]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[54]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[55]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[56]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[57]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[58]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[59]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[60]] = Variant.decryptWithKey("", "");
		Variant.stringTable[intTable[61]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[62]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[63]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[64]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[65]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[66]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[67]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[68]] = Variant.decryptDes("", "");
		Variant.stringTable[intTable[69]] = Variant.decodeXor("", "");
		Variant.stringTable[intTable[70]] = Variant.decodeXor("", "");
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * A plain strict comparison, used only as the loop test in decodeXor. It stops once the index
	 * reaches the decoded length.
	 */
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	// Base64-decodes the input, then XORs it with the repeating key.
	private static String decodeXor(String encoded, String key) {
		// The decoded bytes are turned into a UTF-8 string before the XOR, so the XOR works on
		// chars, not raw bytes. Byte sequences that are not valid UTF-8 become replacement
		// characters at this step and cannot be recovered.
		encoded =
				new String(Base64.getDecoder().decode(
						encoded.getBytes(StandardCharsets.UTF_8)),
						StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		// key must be non-empty whenever at least one char is processed, because the index is
		// taken modulo its length. Any exception here is not caught and leaves the static
		// initializer.
		char[] keyChars = key.toCharArray();
		// keyIndex and i both start at intTable[0] and advance together, so char i pairs with key
		// char i modulo key length. With a 3-char key, chars 3, 4, 5 reuse key chars 0, 1, 2.
		// Chars before index intTable[0] are never emitted.
		int keyIndex = intTable[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = intTable[0];
		while (Variant.isLessThan(i, length)) {
			char current = chars[i];
			// XORing two chars yields an int that fits in 16 bits, so the cast back to char loses
			// nothing.
			stringBuilder.append((char)(current ^
					keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if (-" ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(stringBuilder);
	}

	/**
	 * Stores the arguments as given, with no null check on label. Flags set here are only starting
	 * values, since both have setters.
	 */
	public Variant(String label, boolean enabled, boolean visible) {
		this.label = label;
		this.enabled = enabled;
		this.visible = visible;
	}

	/**
	 * Allocates 72 entries, each a constant expression. Entries 1 to 3 are the lengths of strings
	 * of one, two and three spaces. Entry 71 sizes stringTable and the VALUES array, so it must
	 * exceed every index named by entries 0 to 70. Besides serving as indices, entries 0 and 1 set
	 * the starting flags, entry 2 is the cipher mode and entry 8 is the DES key length, so editing
	 * any entry can move labels, reorder VALUES or break decryption.
	 */
	private static void initializeTables() {
		intTable = new int[72];
		Variant.intTable[0] = (181 ^ 155) & ~(39 ^ 9) & ~((72 ^ 88) & ~(48 ^ 32));
		// String.length counts the space characters, giving 1 here and 2 and 3 in the next two
		// entries.
		Variant.intTable[1] = " ".length();
		Variant.intTable[2] = "  ".length();
		Variant.intTable[3] = "   ".length();
		Variant.intTable[4] = 225 ^ 183 ^ (111 ^ 61);
		Variant.intTable[5] = 100 ^ 17 ^ (233 ^ 153);
		Variant.intTable[6] = 79 ^ 73;
		Variant.intTable[7] = 111 ^ 104;
		Variant.intTable[8] = 68 ^ 81 ^ (219 ^ 198);
		Variant.intTable[9] = 71 ^ 83 ^ (76 ^ 81);
		Variant.intTable[10] = 109 ^ 103;
		Variant.intTable[11] = 66 ^ 69 ^ (27 ^ 23);
		Variant.intTable[12] = 165 ^ 169;
		// In these mixed forms, + and - bind tighter than ^. Each side is summed first, then the
		// two sums are XORed, and - -1 simply adds one.
		Variant.intTable[13] = 102 + 58 - -1 + 17 ^ 70 + 52 - -15 + 54;
		Variant.intTable[14] = 124 ^ 97 ^ (131 ^ 144);
		Variant.intTable[15] = 201 ^ 198;
		Variant.intTable[16] = 183 ^ 167;
		Variant.intTable[17] = 54 ^ 39;
		Variant.intTable[18] = 112 ^ 98;
		Variant.intTable[19] = 33 ^ 45 ^ (92 ^ 67);
		Variant.intTable[20] = 43 ^ 63;
		Variant.intTable[21] = 121 ^ 108;
		Variant.intTable[22] = 137 + 44 - 171 + 159 ^ 153 + 51 - 54 + 41;
		Variant.intTable[23] = 29 + 79 - 41 + 97 ^ 99 + 6 - 8 + 82;
		Variant.intTable[24] = 90 + 118 - 172 + 98 ^ 40 + 147 - 117 + 88;
		Variant.intTable[25] = 152 ^ 129;
		Variant.intTable[26] = 45 ^ 18 ^ (0 ^ 37);
		Variant.intTable[27] = 22 + 47 - -24 + 57 ^ 129 + 17 - 28 + 23;
		Variant.intTable[28] = 76 ^ 111 ^ (66 ^ 125);
		Variant.intTable[29] = 38 ^ 59;
		Variant.intTable[30] = 160 ^ 190;
		Variant.intTable[31] = 191 ^ 160;
		Variant.intTable[32] = 210 ^ 181 ^ (0 ^ 71);
		Variant.intTable[33] = 97 ^ 24 ^ (235 ^ 179);
		Variant.intTable[34] = 245 ^ 198 ^ (136 ^ 153);
		Variant.intTable[35] = 10 + 77 - -15 + 38 ^ 156 + 7 - 5 + 17;
		Variant.intTable[36] = 121 + 4 - 27 + 86 ^ 75 + 6 - -22 + 53;
		Variant.intTable[37] = 8 ^ 45;
		Variant.intTable[38] = 93 ^ 57 ^ (65 ^ 3);
		Variant.intTable[39] = 153 + 26 - 27 + 15 ^ 83 + 55 - 52 + 42;
		Variant.intTable[40] = 1 + 62 - 29 + 139 ^ 20 + 124 - 128 + 117;
		Variant.intTable[41] = 120 ^ 6 ^ (201 ^ 158);
		Variant.intTable[42] = 141 ^ 167;
		Variant.intTable[43] = 136 ^ 163;
		// & binds tighter than ^. The masked term (47 ^ 37) & ~(141 ^ 135) is computed first,
		// where ~ is bitwise complement, and then XORed with 108 ^ 64.
		Variant.intTable[44] = 108 ^ 64 ^ (47 ^ 37) & ~(141 ^ 135);
		Variant.intTable[45] = 50 ^ 31;
		Variant.intTable[46] = 57 ^ 23;
		Variant.intTable[47] = 21 ^ 58;
		Variant.intTable[48] = 213 ^ 138 ^ (24 ^ 119);
		Variant.intTable[49] = 13 ^ 60;
		Variant.intTable[50] = 57 ^ 13 ^ (42 ^ 44);
		Variant.intTable[51] = 56 ^ 11;
		Variant.intTable[52] = 37 ^ 17;
		Variant.intTable[53] = 118 ^ 10 ^ (228 ^ 173);
		Variant.intTable[54] = 160 ^ 137 ^ (151 ^ 136);
		Variant.intTable[55] = 83 ^ 100;
		Variant.intTable[56] = 15 ^ 43 ^ (36 ^ 56);
		Variant.intTable[57] = 80 ^ 105;
		Variant.intTable[58] = 72 + 152 - 192 + 122 ^ 69 + 122 - 129 + 98;
		Variant.intTable[59] = 49 ^ 10;
		Variant.intTable[60] = 104 + 89 - 0 + 55 ^ 123 + 194 - 206 + 85;
		Variant.intTable[61] = 143 ^ 178;
		Variant.intTable[62] = 110 + 82 - 148 + 143 ^ 126 + 79 - 170 + 98;
		Variant.intTable[63] = 87 ^ 104;
		// The & is applied before the trailing XOR. (104 ^ 101) is masked by the complement of (81
		// ^ 92), and that result is XORed with (13 ^ 77).
		Variant.intTable[64] = (104 ^ 101) & ~(81 ^ 92) ^ (13 ^ 77);
		Variant.intTable[65] = 233 ^ 168;
		Variant.intTable[66] = 38 ^ 100;
		Variant.intTable[67] = 73 ^ 10;
		Variant.intTable[68] = 167 ^ 177 ^ (90 ^ 8);
		Variant.intTable[69] = 181 ^ 189 ^ (245 ^ 184);
		Variant.intTable[70] = 76 ^ 67 ^ (195 ^ 138);
		// This entry is read as an array length, not an index, by both initStrings and the static
		// block.
		Variant.intTable[71] = 10 ^ 85 ^ (32 ^ 56);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String toString() {
		// String concatenation renders a null label as null and each flag as true or false, in the
		// order label, enabled, visible.
		return "" + this.label + "" + this.enabled + "" + this.visible + "";
	}
}
