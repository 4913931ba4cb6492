/*
 * Parses a two-role JSON array with RoleData.buildList, then checks that checkRole finds a sign
 * present in the list but rejects another role constant and a lower-cased spelling, and that an
 * empty string builds null.
 */
package com.example.fangai.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.fangai.bean.data.RoleData;

import org.junit.Test;

import java.util.List;

public class RoleDataTest {

    @Test
    public void storedRolesAreReadBackAndMatchedExactly() {
        List<RoleData> roles = RoleData.buildList("[{\"id\":1,\"roleSign\":\"UserBreeding\"},{\"id\":2,\"roleSign\":\"Other\"}]");
        assertTrue(RoleData.checkRole(roles, RoleData.ROLE_SIGN_USER_BREEDING_ADMIN));
        assertFalse(RoleData.checkRole(roles, RoleData.ROLE_SIGN_USER_BREEDING_ADMIN_CATTLE_REGISTER));
        assertFalse(RoleData.checkRole(roles, "userbreeding"));
        assertNull(RoleData.buildList(""));
    }
}
