import com.beldelia.gimapi.SmpeQuery;
import com.beldelia.gimapi.SysmodType;
import com.beldelia.gimapi.Zone;
import com.beldelia.gimapi.entry.Sysmod;

import java.time.LocalDate;

/**
 * Lists the PTFs installed in the target zones of a CSI in the last 30 days.
 * Usage: java ListSysmods.java CSI.DATA.SET.NAME
 */
public class ListSysmods
{
	public static void main(String[] args)
	{
		for (Sysmod sysmod : SmpeQuery.csi(args[0])
				.zone(Zone.ALLTZONES)
				.smodType(SysmodType.PTF)
				.installedAfter(LocalDate.now().minusDays(30))
				.listSysmod())
		{
			System.out.println(sysmod);
		}
	}
}
