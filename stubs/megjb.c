/* Stand-in for China Unicom's native library megjb, which CmgameApplication loads: empty. */
