/*
 * Stores string entries per container inside its AdminData. One Sdg whose gid is
 * ConfigurationChangeKey holds Sd entries, each with the caller's key as gid and the value as
 * mixed text. setContainerChangeValue creates any missing AdminData, Sdg, contents and Sd, then
 * replaces the text. getContainerChangeValue walks the same path and returns null at the first
 * missing level. removeContainerChangeValue drops one Sd, and removeAllContainerChangeValue drops
 * the whole Sdg. Lookups take the first Sdg and the first Sd with a matching gid.
 */
package util;

import autosar21.ecucdescription.Container;
import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.util.Autosar21Factory;

import com.geensys.ab.common.PlatformLogUtil;

import internal.Activator;

import java.util.List;

import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class ConfigurationChangeUtil21 {
	/**
	 * Gid that marks the Sdg holding the entries; an Sdg with any other gid, or no gid, is
	 * ignored.
	 */
	static String ConfigurationChangeKey = "ConfigurationChangeKey";

	public static String getContainerChangeValue(Container container, String key) {
		AdminData adminData = container.getAdminData();
		if(adminData == null)
			return null;

		Sdg sdg = null;
		for (Sdg candidate : adminData.getSdgs()) {
			if(candidate.getGid() != null && candidate.getGid().equals(ConfigurationChangeKey)){
				sdg = candidate;
				break;
			}
		}

		if(sdg == null)
			return null;
		if(sdg.getSdgContentsType() == null)
			return null;

		Sd sd = null;
		List<Sd> sds = sdg.getSdgContentsType().getSds();
		for(Sd candidate : sds){
			// Sd gids are compared without a null check, so every Sd in this group is expected to
			// carry a gid.
			if (candidate.getGid().equals(key)){
				sd = candidate;
				break;
			}
		}

		if(sd == null)
			return null;
		String result = null;
		try{
			// The value is the first mixed entry; an empty mixed list or a non-String entry
			// throws, is logged, and yields null.
			result = (String)sd.getMixed().get(0).getValue();
		}
		catch(Exception e){
			PlatformLogUtil.logAsError(Activator.getDefault(), e);
		}
		return result;
	}

	public static void setContainerChangeValue(Container container, String key, String value) {
		final Autosar21Factory packageVersionFactory = Autosar21Factory.eINSTANCE;

		AdminData adminData = container.getAdminData();
		// The first write on a container without AdminData creates one and attaches it.
		if(adminData == null){
			adminData = packageVersionFactory.createAdminData();
			container.setAdminData(adminData);
		}

		Sdg sdg = null;
		for (Sdg candidate : adminData.getSdgs()) {
			if(candidate.getGid() != null && candidate.getGid().equals(ConfigurationChangeKey)){
				sdg = candidate;
				break;
			}
		}

		if(sdg == null){
			sdg = packageVersionFactory.createSdg();
			sdg.setGid(ConfigurationChangeKey);
			adminData.getSdgs().add(sdg);
		}

		if(sdg.getSdgContentsType() == null){
			sdg.setSdgContentsType(packageVersionFactory.createSdgContents());
		}

		Sd sd = null;
		List<Sd> sds = sdg.getSdgContentsType().getSds();
		for(Sd candidate : sds){
			if (candidate.getGid().equals(key)){
				sd = candidate;
				break;
			}
		}

		if(sd == null){
			sd = packageVersionFactory.createSd();
			sd.setGid(key);
			sds.add(sd);
		}

		try{
			FeatureMap mixed = sd.getMixed();
			// Clearing first makes a repeated set replace the text instead of appending a second
			// entry behind the one that get reads.
			mixed.clear();
			mixed.add(XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text(), value);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void removeContainerChangeValue(Container container, String key) {
		AdminData adminData = container.getAdminData();
		if(adminData == null)
			return ;

		Sdg sdg = null;
		for (Sdg candidate : adminData.getSdgs()) {
			if(candidate.getGid() != null && candidate.getGid().equals(ConfigurationChangeKey)){
				sdg = candidate;
				break;
			}
		}
		if(sdg == null)
			return ;
		if(sdg.getSdgContentsType() == null)
			return ;

		Sd sd = null;
		List<Sd> sds = sdg.getSdgContentsType().getSds();
		for(Sd candidate : sds){
			if (candidate.getGid().equals(key)){
				sd = candidate;
				break;
			}
		}

		if(sd == null)
			return ;
		// Only this entry is removed; the Sdg stays even when it becomes empty.
		sds.remove(sd);
	}

	public static void removeAllContainerChangeValue(Container container) {
		AdminData adminData = container.getAdminData();
		if(adminData == null)
			return ;

		Sdg sdg = null;
		for (Sdg candidate : adminData.getSdgs()) {
			if(candidate.getGid() != null && candidate.getGid().equals(ConfigurationChangeKey)){
				sdg = candidate;
				break;
			}
		}
		if(sdg == null)
			return ;
		// An Sdg without contents is left in AdminData as it is.
		if(sdg.getSdgContentsType() == null)
			return ;

		// The entries are cleared and then the Sdg itself is removed, so a later set recreates
		// both.
		sdg.getSdgContentsType().getSds().clear();
		adminData.getSdgs().remove(sdg);
	}
}
