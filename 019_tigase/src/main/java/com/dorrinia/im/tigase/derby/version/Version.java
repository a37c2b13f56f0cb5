/*
 * Lists the known schema versions as major/minor pairs and parses "major.minor" text into them.
 * CURRENT copies the numbers of V_5_4, so comparisons go by number through isVersion rather than
 * by which constant is used.
 */
package com.dorrinia.im.tigase.derby.version;

public enum Version
{
	UNDEFINED(0, 0),
	V_5_1(5, 1),
	V_5_2(5, 2),
	V_5_3(5,3),
	V_5_4(5, 4),
	CURRENT(V_5_4);

	final int major;
	final int minor;

	Version(int major, int minor)
	{
		this.major = major;
		this.minor = minor;
	}

	Version(Version version)
	{
		this.major = version.major;
		this.minor = version.minor;
	}

	/**
	 * Splits on the first dot only. "5.3" gives V_5_3, and "5.4" gives CURRENT because V_5_4 is
	 * current. An unknown pair such as "6.0" gives UNDEFINED, while null, "5" or "5.4.1" (whose
	 * minor part "4.1" fails to parse) throw IllegalArgumentException.
	 */
	public static Version fromString(String version)
	{
		if (version == null)
		{
			throw new IllegalArgumentException("Unknown schema version");
		}
		int index = version.indexOf('.');
		String[] split = version.split("\\.", 2);
		if (split.length != 2)
		{
			throw new IllegalArgumentException("Unknown schema version " + version);
		}
		Version result = UNDEFINED;
		try
		{
			int major = Integer.valueOf(split[0]);
			int minor = Integer.valueOf(split[1]);
			for (Version v : Version.values())
			{
				if ((v.major == major) && (v.minor == minor))
				{
					if (v.isCurrent())
					{
						result = CURRENT;
					}
					else
					{
						result = v;
					}
					break;
				}
			}
		}
		catch (NumberFormatException e)
		{
			throw new IllegalArgumentException("Illegal schema version " + version);
		}
		return result;
	}

	public boolean isVersion(Version version)
	{
		return (this.major == version.major) && (this.minor == version.minor);
	}

	public boolean isCurrent()
	{
		return isVersion(CURRENT);
	}

	@Override
	public String toString()
	{
		return major + "." + minor;
	}
}
