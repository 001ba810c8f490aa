/*
 * Holds two hard-coded fishing spawn tables. Each maps a string key such as "is_forest" or
 * "is_warm_ocean_night" to a list of Pokémon species names, each paired with a decimal weight. The
 * smaller map and the larger map share most keys but list different species and weights, so code
 * that reads them has to pick one. Nothing in this object chooses a table, matches a key or rolls
 * a weight; it only stores data. Because both maps are var properties, either one can be swapped
 * out as a whole.
 */
package dev.privilor.cobblemonmikeskills.fishing

/**
 * As a Kotlin object, this is a single shared instance: both maps are built once, when the object
 * is first accessed. Every caller reads the same two properties, so reassigning either property
 * changes what all later readers see.
 */
object FishingTablesByDefault {

    /**
     * Reduced table with nine keys: is_forest, is_swamp, is_river, is_fresh, is_desert,
     * is_warm_ocean, is_freezing, is_deep_or_abyss and is_cave. Of these, "is_fresh" exists only
     * here and not in fullFishingTable. mapOf yields a read-only Map, so changing a single list
     * means assigning a whole new map to this property. Weights run from 0.008 (suicune, kyogre)
     * up to 0.6, and they are not fractions of one: the is_forest list adds up to
     * 0.6+0.5+0.5+0.4+0.4+0.4+0.3+0.2+0.2+0.2+0.15+0.1+0.1 = 4.05. Looking up a key that is absent
     * here, such as "is_coast", returns null from get.
     */
    var simplerFishingTable: Map<String, List<Pair<String, Double>>> = mapOf(


        //Forest biomes
        "is_forest" to listOf(
            Pair("magikarp", 0.6),
            Pair("goldeen", 0.5),
            Pair("psyduck", 0.5),
            Pair("poliwag", 0.4),
            Pair("wooper", 0.4),
            Pair("bidoof", 0.4),
            Pair("surskit", 0.3),
            Pair("bibarel", 0.2),
            Pair("seaking", 0.2),
            Pair("poliwhirl", 0.2),
            Pair("quagsire", 0.15),
            Pair("buizel", 0.1),
            Pair("masquerain", 0.1)
        ),

        //Swamp
        "is_swamp" to listOf(
            Pair("magikarp", 0.6),
            Pair("poliwag", 0.4),
            Pair("wooper", 0.4),
            Pair("lotad", 0.4),
            Pair("barboach", 0.3),
            Pair("poliwhirl", 0.2),
            Pair("lombre", 0.2),
            Pair("quagsire", 0.15),
            Pair("whiscash", 0.15),
            Pair("buizel", 0.15),
            Pair("ludicolo", 0.1),
            Pair("tympole", 0.1),
            Pair("palpitoad", 0.07),
            Pair("seismitoad", 0.05),
            Pair("tatsugiri", 0.05),
            Pair("politoed", 0.07)
        ),

        "is_river" to listOf(
            Pair("goldeen", 0.5),
            Pair("seaking", 0.2),
            Pair("poliwhirl", 0.2),
            Pair("quagsire", 0.15),
            Pair("feebas", 0.05),
            Pair("milotic", 0.03),
            Pair("suicune", 0.008)
        ),

        "is_fresh" to listOf(
            Pair("goldeen", 0.5),
            Pair("poliwag", 0.4),
            Pair("arrokuda", 0.2),
            Pair("barraskewda", 0.1),
            Pair("chewtle", 0.4),
            Pair("drednaw", 0.2),
            Pair("araquanid", 0.05)

        ),

        //Desert biomes
        "is_desert" to listOf(
            Pair("magikarp", 0.5),
            Pair("barboach", 0.4),
            Pair("chewtle", 0.4),
            Pair("drednaw", 0.2),
            Pair("whiscash", 0.2),
            Pair("stunfisk", 0.1),
            Pair("dreepy", 0.05)
        ),

        //Ocean biomes
        "is_warm_ocean" to listOf(
            Pair("magikarp", 0.6),
            Pair("goldeen", 0.5),
            Pair("gyarados", 0.25),
            Pair("seaking", 0.25),
            Pair("remoraid", 0.2),
            Pair("mantyke", 0.2),
            Pair("mantine", 0.1),
            Pair("horsea", 0.3),
            Pair("seadra", 0.15),
            Pair("toxapex", 0.05),
            Pair("cramorant", 0.1),
            Pair("corsola", 0.1)
        ),

        "is_freezing" to listOf(
            Pair("shellder", 0.5),
            Pair("seel", 0.4),
            Pair("spheal", 0.3),
            Pair("cloyster", 0.1),
            Pair("dewgong", 0.1),
            Pair("sealeo", 0.2),
            Pair("lapras", 0.05),
            Pair("kyogre", 0.008)
        ),

        "is_deep_or_abyss" to listOf(
            Pair("chinchou", 0.5),
            Pair("lanturn", 0.3),
            Pair("wailmer", 0.2),
            Pair("wailord", 0.07),
            Pair("clamperl", 0.3),
            Pair("tentacool", 0.4),
            Pair("tentacruel", 0.2),
            Pair("staryu", 0.3),
            Pair("starmie", 0.1),
            Pair("carvanha", 0.4),
            Pair("sharpedo", 0.15),
            Pair("frillish", 0.15),
            Pair("jellicent", 0.07),
            Pair("alomomola", 0.25),
            Pair("lapras", 0.05),
            Pair("kyogre", 0.008)
        ),

        //Caves
        "is_cave" to listOf(
            Pair("magikarp", 0.5),
            Pair("goldeen", 0.5),
            Pair("wooper", 0.5),
            Pair("seaking", 0.3),
            Pair("quagsire", 0.3),
            Pair("relicanth", 0.2),
            Pair("omanyte", 0.3),
            Pair("omastar", 0.1),
            Pair("kabuto", 0.3),
            Pair("kabutops", 0.1)
        )
    )

    /**
     * Larger table with ten plain keys: the nine reduced ones minus "is_fresh", plus "is_coast"
     * and "is_safari". It also has six compound keys that add a weather or time suffix
     * (_thundering, _raining, _night, _day) to a base key, and each compound key holds exactly one
     * species at weight 0.005. A species can sit under several keys with different weights; for
     * example, lapras is 0.03 under is_freezing but 0.05 under is_deep_or_abyss and is_safari.
     * Names are lowercase with spaces and hyphens dropped, as in "walkingwake", "tapufini" and
     * "ironbundle".
     */
    var fullFishingTable: Map<String, List<Pair<String, Double>>> = mapOf(


        //Forest biomes
        "is_forest" to listOf(
            Pair("magikarp", 0.6),
            Pair("goldeen", 0.5),
            Pair("psyduck", 0.5),
            Pair("poliwag", 0.4),
            Pair("wooper", 0.4),
            Pair("bidoof", 0.4),
            Pair("surskit", 0.3),
            Pair("bibarel", 0.2),
            Pair("seaking", 0.2),
            Pair("poliwhirl", 0.2),
            Pair("quagsire", 0.15),
            Pair("buizel", 0.1),
            Pair("masquerain", 0.1),
            Pair("totodile", 0.1),
            Pair("croconaw", 0.07),
            Pair("feraligatr", 0.05),
            Pair("politoed", 0.07),
            Pair("poliwrath", 0.07)
        ),

        //Swamp
        "is_swamp" to listOf(
            Pair("magikarp", 0.6),
            Pair("poliwag", 0.5),
            Pair("wooper", 0.5),
            Pair("lotad", 0.4),
            Pair("barboach", 0.3),
            Pair("poliwhirl", 0.2),
            Pair("lombre", 0.2),
            Pair("quagsire", 0.15),
            Pair("whiscash", 0.15),
            Pair("buizel", 0.15),
            Pair("ludicolo", 0.1),
            Pair("tympole", 0.1),
            Pair("palpitoad", 0.07),
            Pair("seismitoad", 0.05),
            Pair("tatsugiri", 0.05),
            Pair("politoed", 0.07)
        ),

        //Riverbiomes
        "is_river" to listOf(
            Pair("goldeen", 0.5),
            Pair("magikarp", 0.6),
            Pair("poliwag", 0.4),
            Pair("wooper", 0.4),
            Pair("bidoof", 0.5),
            Pair("bibarel", 0.2),
            Pair("seaking", 0.2),
            Pair("poliwhirl", 0.2),
            Pair("quagsire", 0.15),
            Pair("buizel", 0.1),
            Pair("corphish", 0.2),
            Pair("crawdaunt", 0.1),
            Pair("sobble", 0.1),
            Pair("drizzile", 0.07),
            Pair("inteleon", 0.05),
            Pair("feebas", 0.05),
            Pair("milotic", 0.03),
            Pair("floatzel", 0.05),
            Pair("dewpider", 0.2),
            Pair("araquanid", 0.05)
        ),

        //Desert biomes
        "is_desert" to listOf(
            Pair("goldeen", 0.5),
            Pair("barboach", 0.4),
            Pair("chewtle", 0.4),
            Pair("drednaw", 0.2),
            Pair("basculin", 0.15),
            Pair("quagsire", 0.2),
            Pair("whiscash", 0.2),
            Pair("stunfisk", 0.1),
            Pair("barraskewda", 0.1),
            Pair("tadbulb", 0.1),
            Pair("binacle", 0.3),
            Pair("barbaracle", 0.1),
            Pair("mudkip", 0.1),
            Pair("marshtomp", 0.07),
            Pair("swampert", 0.05),
            Pair("dreepy", 0.05),
            Pair("drakloak", 0.03),
            Pair("dragapult", 0.03)
        ),

        //Ocean biomes
        "is_warm_ocean" to listOf(
            Pair("magikarp", 0.6),
            Pair("goldeen", 0.5),
            Pair("gyarados", 0.25),
            Pair("seaking", 0.25),
            Pair("remoraid", 0.2),
            Pair("mantyke", 0.2),
            Pair("mantine", 0.1),
            Pair("horsea", 0.3),
            Pair("seadra", 0.15),
            Pair("octillery", 0.1),
            Pair("kingdra", 0.07),
            Pair("skrelp", 0.2),
            Pair("dragalge", 0.1),
            Pair("qwilfish", 0.1),
            Pair("popplio", 0.1),
            Pair("brionne", 0.07),
            Pair("primarina", 0.05)
        ),

        "is_coast" to listOf(
            Pair("magikarp", 0.6),
            Pair("goldeen", 0.5),
            Pair("gyarados", 0.25),
            Pair("seaking", 0.25),
            Pair("remoraid", 0.2),
            Pair("mantyke", 0.2),
            Pair("mantine", 0.1),
            Pair("chewtle", 0.4),
            Pair("drednaw", 0.2),
            Pair("luvdisc", 0.3),
            Pair("pyukumuku", 0.3),
            Pair("inkay", 0.2),
            Pair("malamar", 0.05),
            Pair("clauncher", 0.2),
            Pair("clawitzer", 0.07),
            Pair("crabrawler", 0.2),
            Pair("crabominable", 0.05),
            Pair("squirtle", 0.1),
            Pair("wartortle", 0.07),
            Pair("blastoise", 0.05),
            Pair("mareanie", 0.15),
            Pair("toxapex", 0.05),
            Pair("cramorant", 0.1),
            Pair("corsola", 0.1)
        ),

        "is_freezing" to listOf(
            Pair("shellder", 0.5),
            Pair("seel", 0.4),
            Pair("spheal", 0.3),
            Pair("eiscue", 0.2),
            Pair("cramorant", 0.15),
            Pair("cloyster", 0.1),
            Pair("dewgong", 0.1),
            Pair("sealeo", 0.1),
            Pair("piplup", 0.1),
            Pair("prinplup", 0.07),
            Pair("empoleon", 0.05),
            Pair("bergmite", 0.07),
            Pair("dratini", 0.05),
            Pair("avalugg", 0.03),
            Pair("walrein", 0.03),
            Pair("lapras", 0.03),
            Pair("dragonair", 0.03),
            Pair("ironbundle", 0.02)

        ),

        "is_deep_or_abyss" to listOf(
            Pair("magikarp", 0.5),
            Pair("goldeen", 0.5),
            Pair("gyarados", 0.25),
            Pair("seaking", 0.25),
            Pair("remoraid", 0.2),
            Pair("horsea", 0.4),
            Pair("seadra", 0.2),
            Pair("octillery", 0.15),
            Pair("kingdra", 0.07),
            Pair("chinchou", 0.4),
            Pair("lanturn", 0.2),
            Pair("wailmer", 0.2),
            Pair("wailord", 0.07),
            Pair("clamperl", 0.3),
            Pair("huntail", 0.1),
            Pair("gorebyss", 0.1),
            Pair("relicanth", 0.2),
            Pair("tirtouga", 0.2),
            Pair("carracosta", 0.2),
            Pair("finneon", 0.3),
            Pair("lumineon", 0.1),
            Pair("tentacool", 0.4),
            Pair("tentacruel", 0.2),
            Pair("staryu", 0.3),
            Pair("starmie", 0.1),
            Pair("carvanha", 0.4),
            Pair("sharpedo", 0.15),
            Pair("frillish", 0.15),
            Pair("jellicent", 0.07),
            Pair("alomomola", 0.25),
            Pair("tynamo", 0.3),
            Pair("eelektrik", 0.15),
            Pair("eelektross", 0.07),
            Pair("pyukumuku", 0.3),
            Pair("bruxish", 0.08),
            Pair("dhelmise", 0.08),
            Pair("cursola", 0.1),
            Pair("dragalge", 0.03),
            Pair("dragonite", 0.03),
            Pair("lapras", 0.05)
        ),

        //Caves
        "is_cave" to listOf(
            Pair("magikarp", 0.5),
            Pair("goldeen", 0.5),
            Pair("wooper", 0.5),
            Pair("seaking", 0.3),
            Pair("quagsire", 0.3),
            Pair("relicanth", 0.2),
            Pair("tirtouga", 0.2),
            Pair("carracosta", 0.2),
            Pair("barboach", 0.4),
            Pair("whiscash", 0.2),
            Pair("omanyte", 0.3),
            Pair("omastar", 0.1),
            Pair("kabuto", 0.3),
            Pair("kabutops", 0.1),
            Pair("lileep", 0.2),
            Pair("cradily", 0.07),
            Pair("anorith", 0.2),
            Pair("armaldo", 0.07),
            Pair("binacle", 0.3),
            Pair("barbaracle", 0.1),
            Pair("froakie", 0.1),
            Pair("frogadier", 0.07),
            Pair("greninja", 0.05),
            Pair("oshawott", 0.1),
            Pair("dewott", 0.07),
            Pair("samurott", 0.05)
        ),

        //Safari zone
        "is_safari" to listOf(
            Pair("magikarp", 0.5),
            Pair("goldeen", 0.5),
            Pair("wooper", 0.5),
            Pair("seaking", 0.3),
            Pair("quagsire", 0.3),
            Pair("relicanth", 0.2),
            Pair("omanyte", 0.3),
            Pair("omastar", 0.1),
            Pair("kabuto", 0.3),
            Pair("kabutops", 0.1),
            Pair("lileep", 0.2),
            Pair("dragalge", 0.03),
            Pair("dragonite", 0.03),
            Pair("lapras", 0.05),
            Pair("tentacool", 0.4),
            Pair("tentacruel", 0.2),
            Pair("staryu", 0.3),
            Pair("starmie", 0.1),
            Pair("carvanha", 0.4),
            Pair("sharpedo", 0.15),
            Pair("chinchou", 0.4),
            Pair("lanturn", 0.2),
            Pair("wailmer", 0.2),
            Pair("wailord", 0.07),
            Pair("shellder", 0.5),
            Pair("seel", 0.4),
            Pair("spheal", 0.3),
            Pair("eiscue", 0.2),
            Pair("cloyster", 0.1),
            Pair("dewgong", 0.1),
            Pair("sealeo", 0.1),
            Pair("piplup", 0.1),
            Pair("prinplup", 0.07),
            Pair("empoleon", 0.05),
            Pair("bergmite", 0.07),
            Pair("dratini", 0.05),
            Pair("avalugg", 0.03),
            Pair("politoed", 0.07),
            Pair("poliwrath", 0.07),
            Pair("walrein", 0.03),
            Pair("ironbundle", 0.02),
            Pair("azelf", 0.01),
            Pair("uxie", 0.01),
            Pair("mesprit", 0.01),

        ),


        "is_deep_or_abyss_thundering" to listOf(
            Pair("lugia", 0.005)
        ),

        "is_freezing_raining" to listOf(
            Pair("kyogre", 0.005)
        ),

        "is_warm_ocean_night" to listOf(
            Pair("tapufini", 0.005)
        ),

        "is_coast_day" to listOf(
            Pair("phione", 0.005)
        ),

        "is_desert_night" to listOf(
            Pair("walkingwake", 0.005)

        ),


        "is_river_night" to listOf(
            Pair("suicune", 0.005)
        ),


    )
}
